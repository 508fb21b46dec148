/*
 * Shows a one-row banner that animates in and out with the visible flag. The row holds an image, a
 * message that takes the leftover width and an icon button whose click goes straight to onClose.
 * Nothing here hides the banner, so the caller must set visible to false in response to onClose
 * for it to disappear.
 */
package app.workout3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import iconbutton.IconActionButton
import paddings.BannerPadding
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun WorkoutBanner(
    visible: Boolean,
    onClose: () -> Unit,
) {
    // When visible changes, the row animates with AnimatedVisibility's default enter and exit
    // transitions, and its content leaves composition once the exit ends.
    AnimatedVisibility(visible = visible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BannerPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131231034),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(Dimens.spacingSmall))
            // weight(1f) gives the text all width not used by the image, the two spacers and the
            // button. A long message therefore wraps instead of pushing the close button off the
            // row.
            Text(
                text = stringResource(2131969704),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium))
            IconActionButton(
                size = Dimens.buttonSize,
                iconSize = Dimens.buttonIconSize,
                onClick = onClose,
            )
        }
    }
}
