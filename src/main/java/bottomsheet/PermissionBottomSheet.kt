/*
 * Shows a Material 3 modal sheet only while visible is true, and the cancel button and an outside
 * dismissal share one callback.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A sheet asking for a denied permission: its title, its reason, an action button and a cancel one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionBottomSheet(
    visible: Boolean,
    supportingText: String,
    additionalText: String,
    buttonActionText: String,
    cancelText: String,
    buttonAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early composes nothing, so setting visible to false removes the sheet at once.
    if (!visible) return
    // Swiping down or tapping outside calls onDismiss, and the sheet only goes away once the
    // caller sets visible to false.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            Text(text = supportingText)
            Text(text = additionalText, modifier = Modifier.padding(top = 8.dp))
            // The action button does not dismiss, so buttonAction must also hide the sheet if that
            // is wanted.
            Button(onClick = buttonAction, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(buttonActionText) }
            // Cancel reuses onDismiss, so the caller cannot tell it apart from a swipe.
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(cancelText) }
        }
    }
}
