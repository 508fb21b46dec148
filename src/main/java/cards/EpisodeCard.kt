/*
 * Draws one episode as a full-width card: a column with its title and its length, beside a text
 * button for the like. A tap on the card reports only the card's index, while the button hands
 * back the whole episode, so the caller decides what a like changes. The button's label follows
 * episode.isLiked as passed in, and nothing here changes it, so it flips only once the caller
 * supplies an updated episode.
 */
package cards

import academy3.Episode
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import com.talratix.guarda.R
import spacing.Spacing

/**
 * One episode of a series: its title and length; a tap opens it ([onClick] gets its [index]),
 * its like button likes it or takes the like back.
 */
@Composable
fun EpisodeCard(
    modifier: Modifier,
    index: Int,
    episode: Episode,
    onLike: (Episode) -> Unit,
    onClick: (Int) -> Unit,
) {
    // clickable comes before padding, so taps on the padded edge inside the background also open
    // the episode.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surfaceVariant, LocalAppShapes.current.card)
            .clickable { onClick(index) }
            .padding(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the like button leaves, so a long title
        // takes the width and not the button.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = episode.title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.titleSmall)
            // The string gets duration / 60; if duration is a whole number, the division drops the
            // remainder, so 150 shows as 2.
            Text(
                text = stringResource(R.string.academy_episode_duration, episode.duration / 60),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.bodyMedium,
            )
        }
        TextButton(onClick = { onLike(episode) }) {
            // A liked episode offers the unlike label, and any other the like label.
            Text(text = stringResource(if (episode.isLiked) R.string.academy_unlike else R.string.academy_like))
        }
    }
}
