/*
 * Shows a one-line title above an icon button that reports mute clicks, spaced by Dimens.spacing.
 * The caller owns the muted state: the button only calls onMuteButtonClick, and the icon is chosen
 * from isMuted on each recomposition.
 */
package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.talratix.guarda.R
import dimens.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun MuteButton(isMuted: Boolean, title: String, onMuteButtonClick: () -> Unit, modifier: Modifier = Modifier){
    // isMuted true selects ic_mute_off; false selects ic_mute_on.
    val iconRes = if (isMuted) R.drawable.ic_mute_off
        else R.drawable.ic_mute_on
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.audioSessionStyle
        )
        IconButton(
            onClick = onMuteButtonClick
        ) {
            // With a null contentDescription, accessibility services get no label for this button
            // from its icon.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null
            )
        }

    }
}
