/*
 * Wraps OutlinedTextButton with fillWidth fixed to true and the theme's iconTextButtonColors, so
 * callers choose only the text, the style, and the enabled and loading flags.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import styling.ShapedTextStyle

/**
 * The theme's secondary action: an outlined text button over the full width it is given.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    style: ShapedTextStyle = ShapedTextStyle(Dimens.sizeFortyEightAlias, ThemeLocals.shape.button, ThemeLocals.typography.current.button),
    onClick: () -> Unit,
) {
    // enabled and isLoading pass straight through, so how taps behave while loading depends on
    // OutlinedTextButton.
    OutlinedTextButton(
        modifier = modifier,
        fillWidth = true,
        text = text,
        textStyle = style,
        colors = ThemeLocals.iconTextButtonColors,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
    )
}
