/*
 * Shows a modal bottom sheet only while isVisible. When the caller passes content, the sheet shows
 * that; otherwise it shows a padded column with an optional title, description and two buttons,
 * each drawn only when its text is non-null.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.dialog.BottomSheet
import app.ui.button.OutlinedTextButton

/**
 * A modal sheet shown while isVisible: either the caller's bottomSheetContent, or a title, a description and up to
 * two buttons (success above cancel; a button without text is left out). Dismissing the sheet calls onDismiss.
 */
@Composable
fun DefaultBottomSheet(
    isVisible: Boolean,
    bottomSheetTitle: String? = null,
    bottomSheetDescription: String? = null,
    bottomSheetDescriptionColor: Color = Color.Unspecified,
    successButtonText: String? = null,
    cancelButtonText: String? = null,
    onDismiss: () -> Unit,
    onSuccessButtonClick: () -> Unit = {},
    onCancelButtonClick: () -> Unit = {},
    bottomSheetContent: (@Composable () -> Unit)? = null,
) {
    // When hidden, BottomSheet is not composed at all.
    if (!isVisible) return
    BottomSheet(expandOnly = true, onDismiss = onDismiss) {
        // Custom content replaces the whole default layout, so the title, description and button
        // texts are then ignored.
        if (bottomSheetContent != null) {
            bottomSheetContent()
            return@BottomSheet
        }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
            bottomSheetTitle?.let {
                Text(text = it, color = ThemeLocals.colors.current.textPrimary, style = ThemeLocals.typography.current.headline)
            }
            // Each spacer belongs to the part below it, so a missing part leaves no gap; for
            // example, a title and only a cancel button are 12dp apart.
            bottomSheetDescription?.let {
                Spacer(modifier = Modifier.height(8.dp))
                // With the default Color.Unspecified, the text takes its colour from the style.
                Text(text = it, color = bottomSheetDescriptionColor, style = ThemeLocals.typography.current.body)
            }
            successButtonText?.let {
                Spacer(modifier = Modifier.height(24.dp))
                // Both buttons are outlined; only their click handlers and spacing differ.
                OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = it, onClick = onSuccessButtonClick)
            }
            cancelButtonText?.let {
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = it, onClick = onCancelButtonClick)
            }
        }
    }
}
