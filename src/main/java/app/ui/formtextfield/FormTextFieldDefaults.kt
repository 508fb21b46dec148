/*
 * Builds the default color and typography sets for form text fields from the current theme locals.
 * Both functions are composable because they read CompositionLocal values, which exist only during
 * composition.
 */
package app.ui.formtextfield

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.compose.screen.ThemeLocals

object FormTextFieldDefaults {
    /**
     * Only six colors can be overridden; the others always come from the theme, and
     * customTextFieldColors is always null here. defaultBorderColor defaults to Color.Unspecified
     * instead of a theme color, while the error placeholder and error border both default to the
     * theme error color, though only the placeholder one is overridable.
     */
    @Composable
    fun defaultColors(
        placeholderErrorColor: Color = ThemeLocals.LocalColors.current.error,
        defaultLabelTextColor: Color = ThemeLocals.LocalColors.current.labelText,
        defaultBorderColor: Color = Color.Unspecified,
        focusedBorderColor: Color = ThemeLocals.LocalColors.current.focusedBorder,
        notEmptyBorderColor: Color = ThemeLocals.LocalColors.current.filledBorder,
        backgroundColor: Color = ThemeLocals.LocalColors.current.fieldBackground
    ) = FormTextFieldColors(
        placeholderDefaultColor = ThemeLocals.LocalColors.current.labelText,
        placeholderLabelColor = ThemeLocals.LocalColors.current.placeholderText,
        placeholderErrorColor = placeholderErrorColor,
        defaultLabelTextColor = defaultLabelTextColor,
        focusedLabelTextColor = ThemeLocals.LocalColors.current.labelText,
        defaultBorderColor = defaultBorderColor,
        focusedBorderColor = focusedBorderColor,
        notEmptyBorderColor = notEmptyBorderColor,
        errorBorderColor = ThemeLocals.LocalColors.current.error,
        textSelectionHandleColor = ThemeLocals.LocalColors.current.selectionHandle,
        textSelectionBackgroundColor = ThemeLocals.LocalColors.current.selectionBackground,
        helperTextColor = ThemeLocals.LocalColors.current.helperText,
        backgroundColor = backgroundColor, // fieldBackground by default
        customTextFieldColors = null
    )

    /**
     * The focused label shrinks to the main bodySmall style, while helper text takes bodySmall
     * from the secondary typography.
     */
    @Composable
    fun defaultTypography(
        textStyle: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium,
        labelTextStyle: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium
    ) = FormTextFieldTypography(
        textStyle = textStyle,
        labelTextStyle = labelTextStyle,
        labelFocusedTextStyle = ThemeLocals.LocalTypography.current.bodySmall,
        helperTextStyle = ThemeLocals.LocalSecondaryTypography.current.bodySmall
    )
}
