package buttons

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import colors.AppColors

/**
 * The background, border and text colours of a button in its default, pressed and disabled
 * states.
 */
@Immutable
data class ButtonColors(
    val defaultBackgroundColor: Color,
    val defaultBorderColor: Color,
    val defaultTextColor: Color,
    val pressedBackgroundColor: Color,
    val pressedBorderColor: Color,
    val pressedTextColor: Color,
    val disabledBackgroundColor: Color,
    val disabledBorderColor: Color,
    val disabledTextColor: Color,
) {
    val textColor: Color get() = defaultTextColor
    val borderColor: Color get() = defaultBorderColor

    // The same colours under the names the filled buttons read them by.
    val background: Color get() = defaultBackgroundColor
    val pressedBackground: Color get() = pressedBackgroundColor
    val disabledBackground: Color get() = disabledBackgroundColor
    val content: Color get() = defaultTextColor
    val pressedContent: Color get() = pressedTextColor
    val disabledContent: Color get() = disabledTextColor

    // The text colours under the names the text buttons and CrossfadeButton read them by.
    val text: Color get() = defaultTextColor
    val disabledText: Color get() = disabledTextColor
    val defaultContentColor: Color get() = defaultTextColor
    val pressedContentColor: Color get() = pressedTextColor
    val disabledContentColor: Color get() = disabledTextColor

    companion object {
        /** The theme's filled button: the palette's primary with text on it. */
        fun primary(colors: AppColors): ButtonColors = ButtonColors(
            defaultBackgroundColor = colors.primary,
            defaultBorderColor = colors.primary,
            defaultTextColor = colors.onPrimary,
            pressedBackgroundColor = colors.primary400,
            pressedBorderColor = colors.primary400,
            pressedTextColor = colors.onPrimary,
            disabledBackgroundColor = colors.surfaceVariant,
            disabledBorderColor = colors.surfaceVariant,
            disabledTextColor = colors.textDisabled,
        )

        /** The theme's outlined button: the primary as border and text on the surface. */
        fun outlined(colors: AppColors): ButtonColors = ButtonColors(
            defaultBackgroundColor = colors.surface,
            defaultBorderColor = colors.primary,
            defaultTextColor = colors.primary,
            pressedBackgroundColor = colors.primary100,
            pressedBorderColor = colors.primary,
            pressedTextColor = colors.primary,
            disabledBackgroundColor = colors.surface,
            disabledBorderColor = colors.textDisabled,
            disabledTextColor = colors.textDisabled,
        )
    }
}
