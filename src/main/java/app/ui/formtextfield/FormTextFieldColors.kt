package app.ui.formtextfield

import androidx.compose.material3.TextFieldColors
import graphics.ColorValue

/**
 * Colours for a form text field in each state (default, focused, filled, error); the defaults
 * always set customTextFieldColors to null.
 */
internal data class FormTextFieldColors(
    val placeholderDefaultColor: ColorValue,
    val placeholderLabelColor: ColorValue,
    val placeholderErrorColor: ColorValue,
    val defaultLabelTextColor: ColorValue,
    val focusedLabelTextColor: ColorValue,
    val defaultBorderColor: ColorValue,
    val focusedBorderColor: ColorValue,
    val notEmptyBorderColor: ColorValue,
    val errorBorderColor: ColorValue,
    val textSelectionHandleColor: ColorValue,
    val textSelectionBackgroundColor: ColorValue,
    val helperTextColor: ColorValue,
    val backgroundColor: ColorValue,
    val customTextFieldColors: TextFieldColors?
)
