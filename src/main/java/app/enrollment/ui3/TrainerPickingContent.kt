/*
 * Lays out the trainer notifications sheet as a plain column: the trainer's header, a message and
 * two full-width buttons. It keeps no state of its own. Each button passes its tap straight to the
 * caller's lambda, so opening the settings and closing the sheet are done by the caller.
 */
package app.enrollment.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * The trainer video's notifications sheet: the trainer ([title], the picture, and [confirmation], the name), why
 * notifications help, the way to the app's settings and the way on without them.
 */
@Composable
fun TrainerPickingContent(
    title: String,
    confirmation: String,
    onShowAppSettings: () -> Unit,
    onClosingBottomSheet: () -> Unit,
) {
    // Only horizontal padding is set here; the gap under the last button comes from that button's
    // own vertical padding.
    Column(Modifier.padding(horizontal = Dimens.sizeSixteen)) {
        // The header takes title as its image URL and confirmation as its name, so swapping the
        // two arguments at the call site swaps picture and name.
        TrainerHeader(imageUrl = title, name = confirmation)
        Text(
            stringResource(R.string.trainer_notifications_message),
            modifier = Modifier.padding(top = Dimens.sizeSixteen),
            style = LocalTypography.current.bodyMedium,
            color = LocalColors.current.textPrimary,
        )
        // The elements below the header each carry top padding, which keeps an even sixteen-step
        // gap between them. The outlined style sets the settings action apart from the plain later
        // action.
        OutlinedTextButton(
            modifier = Modifier.padding(top = Dimens.sizeSixteen).fillMaxWidth(),
            text = stringResource(R.string.trainer_notifications_settings),
            onClick = onShowAppSettings,
        )
        textButton(
            modifier = Modifier.padding(vertical = Dimens.sizeSixteen).fillMaxWidth(),
            text = stringResource(R.string.trainer_notifications_later),
            onClick = onClosingBottomSheet,
        )
    }
}
