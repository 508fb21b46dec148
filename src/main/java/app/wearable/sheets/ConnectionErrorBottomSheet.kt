/*
 * Tells the user that connecting to the band failed, inside a bottom sheet with no drag handle.
 * The sheet's show flag comes from the caller, and it expands only while that flag is set. The
 * sheet's own dismissal goes to onDismiss and the close button goes to onClose, so the caller
 * decides how each one resets the flag. The content is a title, a description and a full-width
 * outlined close button, in that order.
 */
package app.wearable.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.dialog.BottomSheet
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import spacing.Spacing

/** The band's connection failed: the sheet says so while [show] is set; [onDismiss] and [onClose] close it. */
@Composable
fun ConnectionErrorBottomSheet(show: Boolean, onDismiss: () -> Unit, onClose: () -> Unit) {
    // expandOnly follows show. A swipe or outside dismissal reports through onDismiss rather than
    // changing show here.
    BottomSheet(expandOnly = show, showDragHandle = false, onDismiss = onDismiss) {
        // The padding goes on before navigationBarsPadding, so the content keeps its own margins
        // and also clears the system navigation bar.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.contentSpacing, vertical = Dimens.verticalPadding)
                .navigationBarsPadding(),
        ) {
            // The title uses the primary typography's title style.
            Text(
                text = stringResource(R.string.device_status_error_title),
                color = ThemeLocals.colors.current.text,
                style = ThemeLocals.typography.current.title,
            )
            // The title spacing separates the heading from its description.
            Spacer(Modifier.height(Spacing.titleSpacing))
            // The description uses the secondary typography's body style.
            Text(
                text = stringResource(R.string.device_status_error_description),
                color = ThemeLocals.colors.current.text,
                style = ThemeLocals.secondaryTypography.current.body,
            )
            // A larger button gap sets the close action apart from the text.
            Spacer(Modifier.height(Dimens.buttonSpacing))
            // The button calls onClose, which is separate from the sheet's own onDismiss.
            OutlinedTextButton(
                onClick = onClose,
                text = stringResource(R.string.mband_sheet_close),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
