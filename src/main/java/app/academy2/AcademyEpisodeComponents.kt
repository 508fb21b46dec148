/*
 * Renders one academy episode as a card, with a watched-progress ratio, a tap callback carrying
 * the episode's list position, and a bottom row with the one-based episode number and a like
 * toggle. renderEpisodeCard builds the card and passes renderEpisodeLikeRow as its trailing
 * content, so both receive the same index and episode.
 */
package app.academy2

import com.talratix.guarda.R
import academy3.Episode
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.scopes.EpisodeCard
import app.pair.format
import app.pair.testTagged
import app.ui.button.ToggleIconButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import extensions.orZero

@Composable
internal fun renderEpisodeCard(
    modifier: Modifier,
    index: Int,
    episode: Episode,
    onLikeEpisode: (Episode) -> Unit,
    onEpisodeItemClick: (Int) -> Unit
) {
    // The pattern inserts index, so card 3 gets the tag academy_episode_3_card and cards at
    // different positions can be told apart in tests.
    val composeModifier = modifier.testTagged(format("academy_episode_%1d_card", index))

    // Progress is viewed time over total time as a float, so 30 of 120 gives 0.25; a zero duration
    // yields NaN or Infinity, which takeIf discards before orZero.
    EpisodeCard(
        composeModifier,
        episode.duration,
        // A non-finite ratio (e.g. zero duration) is handed on as null
        (episode.durationViewed.toFloat() / episode.duration).takeIf { it.isFinite() }.orZero(),
        episode.thumbnail,
        episode.title,
        episode.description,
        R.drawable.ic_channel_placeholder,
        remember(onEpisodeItemClick, index) { { onEpisodeItemClick(index) } },
        { renderEpisodeLikeRow(index, episode, onLikeEpisode) }
    )
}

@Composable
fun renderEpisodeLikeRow(index: Int, episode: Episode, onLikeEpisode: (Episode) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Index 0 is shown as episode 1, because the label uses index + 1.
        Text(
            text = stringResource(R.string.episode_number_s, index + 1),
            modifier = Modifier.weight(1f),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.body
        )
        // Keyed on episode, so a new Episode value, such as one with a flipped isLiked, yields a
        // new lambda that reports that value.
        val likeRequest = remember(episode, onLikeEpisode) { { onLikeEpisode(episode) } }
        ToggleIconButton(
            modifier = Modifier.size(Dimens.likeButtonSize).clickable(onClick = likeRequest),
            isToggled = episode.isLiked,
            contentDescription =
                if (episode.isLiked) stringResource(R.string.unlike_s, episode.title)
                else stringResource(R.string.like_s, episode.title)
        )
    }
}
