/*
 * Asks the user to confirm forgetting the paired device. The dialog appears only while the given
 * ModalComponentState is visible. Dismissing hides it and then notifies the caller, while
 * confirming only calls onForget.
 */
package app.wearable.forget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import com.talratix.guarda.R
import modal.ModalComponentState

/** Asks before the paired device is forgotten; [onDismiss] runs after the modal closes, when given. */
@Composable
fun ForgetDeviceModal(state: ModalComponentState, onForget: () -> Unit, onDismiss: (() -> Unit)?) {
    // When the modal is hidden, nothing is composed at all.
    if (!state.visible.value) return
    // Cancel and a tap outside share this lambda, so both hide the state first and then call the
    // optional onDismiss. The trailing Unit makes the lambda a () -> Unit.
    val close = {
        state.updateVisibility(false)
        onDismiss?.invoke()
        Unit
    }
    // The confirm button calls onForget alone and leaves the state's visibility unchanged.
    AlertDialog(
        onDismissRequest = close,
        title = { Text(stringResource(R.string.wearable_forget_title)) },
        text = { Text(stringResource(R.string.wearable_forget_message)) },
        confirmButton = { TextButton(onClick = onForget) { Text(stringResource(R.string.wearable_forget_confirm)) } },
        dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.wearable_info_cancel)) } },
    )
}
