package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Shows [content] in a dialog window; a tap outside or back calls [onDismiss]. No surface is
 * added, so the content draws its own background (as app.dialog3.ContentDialog does).
 */
@Composable
fun contentDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        content()
    }
}
