/*
 * Holds the colors a form text field uses for its default, focused, filled and error states, plus
 * selection, helper and background colors; customTextFieldColors is nullable and the defaults
 * leave it null.
 */
package app.ui.formtextfield

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.TextFieldColors
data class FormTextFieldColors(
    val placeholderDefaultColor: Color,
    val placeholderLabelColor: Color,
    val placeholderErrorColor: Color,
    val defaultLabelTextColor: Color,
    val focusedLabelTextColor: Color,
    val defaultBorderColor: Color,
    val focusedBorderColor: Color,
    val notEmptyBorderColor: Color,
    val errorBorderColor: Color,
    val textSelectionHandleColor: Color,
    val textSelectionBackgroundColor: Color,
    val helperTextColor: Color,
    val backgroundColor: Color,
    val customTextFieldColors: TextFieldColors?
)
