/*
 * Groups the colors and the enabled and read-only flags for a chat text field; both flags default
 * to false.
 */
package app.ui.layout2

import androidx.compose.ui.graphics.Color

data class ChatTextFieldConfig(
    val backgroundColor: Color,
    val placeholderColor: Color,
    val textColor: Color,
    val iconTint: Color,
    val buttonColor: Color,
    val enabled: Boolean = false,
    val isReadOnly: Boolean = false,
)
