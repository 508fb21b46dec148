/*
 * Renders an outlined button whose background, border and text colors come from a ButtonColors set
 * and switch with the live pressed state of the interaction source. The content is an optional
 * icon, an optional text, or both. With showDisabledState false, a disabled button keeps its
 * enabled background, border and text colors, but enabled still blocks clicks.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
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
fun ColoredIconTextButton(
    modifier: Modifier,
    icon: Int? = null,
    iconTint: Color = ThemeLocals.colors.current.iconColor,
    text: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    width: Dp = Dimens.spacingTinyThree,
    textStyle: ShapedTextStyle = ShapedTextStyle(Dimens.sizeFortyEightAlias, ThemeLocals.shape.button, ThemeLocals.typography.current.button),
    colors: ButtonColors = ThemeLocals.iconTextButtonColors,
    contentColor: Color = colors.defaultBackgroundColor,
    enabled: Boolean = true,
    showDisabledState: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Collecting this as state makes each press and release recompose the button in the pressed
    // colors. The same source goes to OutlinedButton, which emits the press interactions.
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColor = if (isPressed) colors.pressedBackgroundColor else colors.defaultBackgroundColor
    // For the border, pressed comes first, then disabled (only when showDisabledState is true),
    // then the normal border color.
    val borderColor = if (isPressed) {
        colors.pressedBackgroundColor
    } else if (!enabled && showDisabledState) {
        colors.disabledBackgroundColor
    } else {
        colors.borderColor
    }
    // Text checks disabled before pressed, so a disabled button with showDisabledState shows
    // disabledTextColor even if the caller-supplied interaction source reports a press.
    val textColor = if (!enabled && showDisabledState) {
        colors.disabledTextColor
    } else if (isPressed) {
        colors.pressedTextColor
    } else {
        colors.textColor
    }

    // When showDisabledState is false, Material's disabled background is replaced by the current
    // background, so the fill stays unchanged. Elevation is zero in both states, so a press
    // changes only colors, not the shadow.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier.size(width, textStyle.size),
        enabled = enabled,
        interactionSource = interactionSource,
        shape = textStyle.shape,
        border = BorderStroke(Dimens.borderWidth, borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = if (showDisabledState) colors.disabledBackgroundColor else backgroundColor,
            disabledContentColor = contentColor.copy(alpha = ContentAlpha.disabled),
        ),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        contentPadding = ButtonDefaults.ContentPadding,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = if (text != null) {
                    // With text present, the icon is fixed at buttonIconSize. An icon-only button
                    // leaves the icon at Icon's default size.
                    Modifier.size(Dimens.buttonIconSize)
                } else {
                    Modifier
                },
                tint = iconTint,
            )
            // This spacer is added whenever an icon is shown, even with no text, so an icon-only
            // button carries trailing spacing.
            Spacer(Modifier.width(Dimens.buttonIconSpacing))
        }

        if (text != null) {
            Text(
                text = text,
                color = textColor,
                overflow = overflow,
                maxLines = maxLines,
                style = textStyle.textStyle,
            )
        }
    }
}
