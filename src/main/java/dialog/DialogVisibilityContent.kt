/*
 * Shows a two-button text alert whose first button confirms and calls onConfirm, and whose second
 * cancels and calls onDismiss, under the given title.
 */
package dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog3.AlertDialogWithText
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.dialog.ButtonType

@Composable
fun AnimatedVisibilityScope.DialogVisibilityContent(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The "dialog_yes" tag goes with button one and "dialog_no" with button two, so swapping the
    // actions also means swapping the tags.
    AlertDialogWithText(
        describedTag = "dialog_yes",
        describedTag2 = "dialog_no",
        title = title,
        buttonOneLabel = stringResource(R.string.physical_therapist_confirm_dialog_button_label),
        buttonTwoLabel = stringResource(R.string.physical_therapist_cancel),
        buttonOneAction = onConfirm,
        buttonTwoAction = onDismiss,
        type = ButtonType.TEXT_BUTTON
    )
}
