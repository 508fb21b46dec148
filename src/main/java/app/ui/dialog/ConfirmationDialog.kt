/*
 * Draws a confirm/cancel dialog whose visibility comes from DialogState. The composable only reads
 * isVisible. Hiding the dialog after a button press is left to the onConfirm and onCancel
 * callbacks, or to whoever owns the state.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.R
import dialog.DialogState

/**
 * Asks to confirm while [state] is visible: [title] and [message] over the confirm and cancel buttons (the
 * workout's finish wording when they are null); dismissing it cancels.
 */
@Composable
fun ConfirmationDialog(
    state: DialogState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    title: String?,
    message: String?,
    confirmLabel: String?,
    cancelLabel: String?,
) {
    // When the dialog is hidden, this returns before anything is composed, so no dialog window
    // exists.
    if (!state.isVisible.value) return
    // contentDialog adds no surface, so the column below paints its own background.
    contentDialog(onDismiss = onCancel) {
        Column(Modifier.background(LocalAppColors.current.background).padding(24.dp), Arrangement.spacedBy(12.dp)) {
            // Each null text falls back to its own resource independently; for example, a custom
            // title with a null message shows that title over the workout finish message.
            Text(title ?: stringResource(R.string.workout_finish_dialog_title), color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.titleMedium)
            Text(message ?: stringResource(R.string.workout_finish_dialog_message), color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.bodyMedium)
            // Cancel comes first in the row and confirm second; both buttons and a dismissal only
            // call back, they never change state themselves.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onCancel) { Text(cancelLabel ?: stringResource(R.string.workout_finish_dialog_cancel)) }
                TextButton(onClick = onConfirm) { Text(confirmLabel ?: stringResource(R.string.workout_finish_dialog_confirm)) }
            }
        }
    }
}
