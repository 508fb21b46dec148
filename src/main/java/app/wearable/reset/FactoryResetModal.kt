/*
 * Asks the user to confirm a factory reset of the band. The dialog is shown only while the
 * ModalComponentState is visible. Both buttons report to the caller and never change that state
 * themselves.
 */
package app.wearable.reset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import com.talratix.guarda.R
import modal.ModalComponentState

/** Asks before the band is reset to its factory state. */
@Composable
fun FactoryResetModal(state: ModalComponentState, onReset: () -> Unit, onDismiss: () -> Unit) {
    // A hidden modal composes nothing.
    if (!state.visible.value) return
    // A tap outside and Cancel both call onDismiss, and confirming calls onReset.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.wearable_reset_title)) },
        text = { Text(stringResource(R.string.wearable_reset_message)) },
        confirmButton = { TextButton(onClick = onReset) { Text(stringResource(R.string.wearable_reset_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.wearable_info_cancel)) } },
    )
}
