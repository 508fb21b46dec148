/*
 * Wraps Material's Button as the theme's primary action and adds a thin wrapper that forwards only
 * layout, text, icon and click. PrimaryButton sizes the button and picks background and label
 * colors from a Boolean that rememberMutableBoolean returns for a remembered
 * MutableInteractionSource. It then shows either a spinner or an optional icon with the label. The
 * same interaction source goes to both rememberMutableBoolean and Button, so both work from one
 * source.
 */
@file:JvmName("ButtonsKt")

package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import styling.ShapedTextStyle
import app.pair.ThrottledAction
import app.compose.screen.ThemeLocals.LocalButtonColors
import app.compose.screen.ThemeLocals.LocalRoundedCornerShapes
import app.compose.screen.ThemeLocals.LocalTypography
import buttons.ButtonColors
import app.ui.dimens11.Dimens
import sessionsetup.rememberMutableBoolean

/**
 * The theme's primary action. Width falls back to Dimens.buttonWidth, fillWidth to false and the
 * content color to colors.background; the style (Dimens.buttonHeight, the button shape and text)
 * and the colors come from the theme. While isLoading a spinner stands in for the label and the
 * button takes no clicks.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.buttonWidth,
    isLoading: Boolean = false,
    fillWidth: Boolean = false,
    style: ShapedTextStyle = ShapedTextStyle(
        Dimens.buttonHeight,
        LocalRoundedCornerShapes.current.buttonShape,
        LocalTypography.current.buttonText
    ),
    text: String,
    icon: Int? = null,
    colors: ButtonColors = LocalButtonColors.current,
    contentColor: Color = colors.background,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // fillWidth overrides width, which is then ignored; the height always comes from style.height.
    val sizedModifier = (if (fillWidth) modifier.fillMaxWidth(1.0F) else modifier.width(width)).height(style.height)
    // Remembered so the same source object reaches rememberMutableBoolean and Button on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val pressedState = rememberMutableBoolean(interactionSource)
    // Only the enabled background is chosen here; the disabled one reaches Button through
    // disabledBackgroundColor.
    val background = if (pressedState.value) colors.pressedBackground else colors.background
    // Disabled wins over pressed: enabled false while pressed gives disabledContent. textColor
    // tints only the spinner, icon and Text; Button's own contentColor is the contentColor
    // parameter.
    val textColor = if (!enabled) {
        colors.disabledContent
    } else if (pressedState.value) {
        colors.pressedContent
    } else {
        colors.content
    }
    // Elevation is 0.dp both at rest and when pressed, and disabled content uses contentColor at
    // 0.38 alpha.
    Button(
        onClick = ThrottledAction(0, onClick)::invoke,
        modifier = sizedModifier,
        enabled = enabled && !isLoading,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = style.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = contentColor,
            disabledBackgroundColor = colors.disabledBackground,
            disabledContentColor = contentColor.copy(alpha = 0.38F),
        ),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(Dimens.buttonProgressSize), color = textColor)
        } else {
            if (icon != null) {
                // The icon is as tall as the measured text line, a fixed gap from the text.
                val textMeasurer = rememberTextMeasurer()
                val iconSize = with(LocalDensity.current) {
                    // The label is measured with style.textStyle and its pixel height is converted
                    // with the current density, e.g. 48 px at density 2.0 gives a 24.dp icon.
                    textMeasurer.measure(text, style.textStyle).size.height.toDp()
                }
                // contentDescription is null, so accessibility services read only the Text that
                // follows.
                Icon(painterResource(icon), null, Modifier.size(iconSize), textColor)
                Spacer(Modifier.width(Dimens.sizeEight))
            }
            Text(text, color = textColor, style = style.textStyle)
        }
    }
}

/**
 * PrimaryButton with the theme's width, style, colors and content color, always enabled.
 */
@Composable
fun PrimaryButtonWithDefaults(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
    text: String,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    PrimaryButton(modifier = modifier, fillWidth = fillWidth, text = text, icon = icon, onClick = onClick)
}
