/*
 * Renders a fixed-height outlined text button that can replace its content with a progress spinner
 * while an action runs. The pressed state from an internally remembered interaction source picks
 * the background. isLoading both blocks clicks and keeps the pressed fill, so the button looks
 * held down while busy. The content is an optional icon, then the text, then any extra composable,
 * and the spinner replaces all of it during loading.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import buttons.ButtonColors
import styling.ShapedTextStyle

@Composable
fun OutlinedTextButton(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.spacingTinyThree,
    fillWidth: Boolean = false,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: ShapedTextStyle = ShapedTextStyle(Dimens.sizeFortyEightAlias, ThemeLocals.shape.button, ThemeLocals.typography.current.button),
    colors: ButtonColors = ThemeLocals.buttonColors.current,
    contentColor: Color = colors.textColor,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    progressSize: Dp = Dimens.buttonProgressSize,
    onClick: () -> Unit,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    icon: Int? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Height always comes from textStyle.size. fillWidth ignores width and stretches the button
    // across the available width instead.
    val buttonModifier = if (fillWidth) {
        modifier.fillMaxWidth().height(textStyle.size)
    } else {
        modifier.size(width, textStyle.size)
    }

    // The interaction source is created here rather than taken as a parameter, so callers cannot
    // observe or drive presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColor = if (isPressed) colors.pressedBackgroundColor else colors.defaultBackgroundColor
    // While loading the button is disabled but keeps the pressed background
    val disabledBackgroundColor = if (isLoading) colors.pressedBackgroundColor else colors.disabledBackgroundColor
    // Text color follows only enabled, not isLoading or pressed. An enabled button that is loading
    // therefore draws its spinner in the normal text color.
    val textColor = if (enabled) colors.textColor else colors.disabledTextColor

    // Clicks are blocked while loading as well as when disabled. In both cases Material draws the
    // disabledBackgroundColor chosen above.
    OutlinedButton(
        onClick = { onClick() },
        modifier = buttonModifier,
        enabled = enabled && !isLoading,
        interactionSource = interactionSource,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = contentColor.copy(alpha = ContentAlpha.disabled),
        ),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = textStyle.shape,
    ) {
        // The spinner replaces the icon, text and extra content. The button keeps its fixed size,
        // so the surrounding layout does not shift.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(progressSize),
                color = textColor,
            )
        } else {
            // The icon is tinted with textColor, so it dims together with the label when the
            // button is disabled.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = textColor,
                )
                Spacer(Modifier.width(Dimens.buttonIconSpacing))
            }
            Text(
                text = text,
                color = textColor,
                overflow = overflow,
                maxLines = maxLines,
                style = textStyle.textStyle,
            )
            // Extra content follows the text inside the button row and is shown only when not
            // loading.
            content?.invoke()
        }
    }
}
