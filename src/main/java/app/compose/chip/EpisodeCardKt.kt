/*
 * Maps a liked episode onto a content card: it computes the viewed fraction for the progress bar
 * and uses the vertical thumbnail unless it is null or blank. A tap passes the episode's id,
 * series id, type and title to onEpisodeClick, and a LikeButton for the same episode fills the
 * card's trailing content.
 */
package app.compose.chip

import academy3.LikedEpisode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.card.ContentCard
import extensions.orZero
import com.talratix.guarda.academy.common.logic.domain.EpisodeType

/**
 * Progress is viewed over total duration, so 30 viewed of 120 gives 0.25.
 */
@Composable
fun EpisodeCard(
    modifier: Modifier,
    likedEpisode: LikedEpisode,
    onEpisodeClick: (Int, Int, EpisodeType, String) -> Unit,
    onLikeEpisodeClick: (Int, Int, EpisodeType) -> Unit,
) = ContentCard(
    modifier = modifier,
    duration = likedEpisode.duration,
    // a non-finite ratio (e.g. zero duration) falls back to zero
    progress = (likedEpisode.durationViewed.toFloat() / likedEpisode.duration)
        .takeIf { it.isFinite() }
        .orZero(),
    thumbnail = likedEpisode.thumbnailVertical.takeUnless { it.isNullOrBlank() }
        ?: likedEpisode.thumbnail,
    title = likedEpisode.title,
    description = likedEpisode.description,
    badge = 2131231296,
    onClick = {
        onEpisodeClick(
            likedEpisode.id,
            likedEpisode.seriesId,
            likedEpisode.type,
            likedEpisode.title
        )
    }
) { LikeButton(likedEpisode, onLikeEpisodeClick) }
