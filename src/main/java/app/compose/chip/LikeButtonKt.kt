/*
 * Draws one row for a liked episode with a type label on the left and a like toggle pushed to the
 * right end by a weighted spacer. The label's colour comes from the current theme and its text
 * from a string resource, both chosen by episode type. The toggle's selected state and its
 * accessibility text both follow isLiked(). A tap only reports the episode's id, series id and
 * type to onLikeEpisodeClick, so any change to the liked state is up to the caller.
 */
package app.compose.chip

import academy3.LikedEpisode
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.search.ui.LabelText
import app.ui.button.ToggleIconButton
import app.ui.components.ComponentDimens
import com.talratix.guarda.academy.common.logic.domain.EpisodeType

@Composable
fun LikeButton(
    likedEpisode: LikedEpisode,
    onLikeEpisodeClick: (Int, Int, EpisodeType) -> Unit,
) {
    // label color and label string resource for each episode type
    val (color, text) = when (likedEpisode.type) {
        EpisodeType.SHORT -> ThemeLocals.appColors.current.shortColor to 2131969257
        EpisodeType.EPISODE -> ThemeLocals.appColors.current.episodeColor to 2131969252
        EpisodeType.AUDIO -> ThemeLocals.appColors.current.audioColor to 2131969250
    }
    val isLiked: Boolean = likedEpisode.isLiked()
    // The content description is a formatted string resource that takes the episode title as its
    // argument, and the liked state picks which resource is used, so screen readers hear a phrase
    // that matches the toggle.
    val likeText: String = if (likedEpisode.isLiked()) {
        stringResource(2131951798, likedEpisode.title)
    } else {
        stringResource(2131951797, likedEpisode.title)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabelText(
            color = color,
            text = text,
        )
        Spacer(modifier = Modifier.weight(1f))
        ToggleIconButton(
            modifier = Modifier
                .size(ComponentDimens.iconButtonSize)
                .clickable {
                    onLikeEpisodeClick(
                        likedEpisode.id,
                        likedEpisode.seriesId,
                        likedEpisode.type
                    )
                },
            selected = isLiked,
            contentDescription = likeText
        )
    }
}
