/*
 * Shows an InAppMessage as an AlertDialog that keeps no state of its own: every way out reports an
 * Action through onButtonClick, and hiding the dialog is up to the caller.
 */
package app.inappmessage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talratix.guarda.domain.inappmessage.Action
import com.talratix.guarda.domain.inappmessage.InAppMessage

/** An in-app message as a dialog: its header's title and body, then one button per message button, each reporting its action. */
@Composable
fun InAppMessageDialog(inAppMessage: InAppMessage, onButtonClick: (Action) -> Unit) {
    // Tapping outside or pressing back reports Action.Dismiss through the same callback the
    // buttons use.
    AlertDialog(
        onDismissRequest = { onButtonClick(Action.Dismiss) },
        title = inAppMessage.header?.title?.let { { Text(it) } },
        text = inAppMessage.header?.body?.let { { Text(it) } },
        confirmButton = {
            Column {
                // Buttons stack full width in list order, and an empty list leaves no button.
                inAppMessage.buttons.forEach { button ->
                    TextButton(modifier = Modifier.fillMaxWidth(), onClick = { onButtonClick(button.action) }) { Text(button.text) }
                }
            }
        }
    )
}
