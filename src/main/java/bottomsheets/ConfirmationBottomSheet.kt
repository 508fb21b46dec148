/*
 * Wraps the app's BottomSheet with a title and two buttons, and its three separate callbacks let
 * the caller tell confirm, cancel and dismissal apart.
 */
package bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.BottomSheet
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import com.talratix.guarda.R

/**
 * A sheet that asks the member to confirm [title]: confirm and cancel buttons; dismissing the sheet
 * only calls onDismiss.
 */
@Composable
fun ConfirmationBottomSheet(
    isVisible: Boolean,
    title: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // While hidden, nothing is composed.
    if (!isVisible) return
    BottomSheet(expandOnly = true, onDismiss = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // The title is the only caller-supplied text, and both button labels come from fixed
            // resources.
            Text(text = title)
            PrimaryButton(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), text = stringResource(R.string.confirmation_sheet_confirm), onClick = onConfirm)
            // Cancel calls onCancel, not onDismiss, so a caller that hides the sheet only in
            // onDismiss must hide it here as well.
            SecondaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.confirmation_sheet_cancel), onClick = onCancel)
        }
    }
}
