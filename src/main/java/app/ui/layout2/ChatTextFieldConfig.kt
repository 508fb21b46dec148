package app.ui.layout2

import androidx.compose.ui.graphics.Color as ColorValue

/**
 * Both flags default to false, so a config given only colours is disabled and not read-only.
 */
data class ChatTextFieldConfig(
    val backgroundColor: ColorValue,
    val placeholderColor: ColorValue,
    val textColor: ColorValue,
    val iconTint: ColorValue,
    val buttonColor: ColorValue,
    val enabled: Boolean = false,
    val isReadOnly: Boolean = false,
)
