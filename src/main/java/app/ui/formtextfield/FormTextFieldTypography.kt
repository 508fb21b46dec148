/*
 * Groups text styles for a form field's input, label, focused label and helper.
 */
package app.ui.formtextfield

import androidx.compose.ui.text.TextStyle

@Suppress("Unused")
data class FormTextFieldTypography(
    val textStyle: TextStyle,
    val labelTextStyle: TextStyle,
    val labelFocusedTextStyle: TextStyle,
    val helperTextStyle: TextStyle
)
