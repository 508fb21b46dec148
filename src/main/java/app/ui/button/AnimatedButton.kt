/*
 * Draws a Material button with no elevation whose colors follow its state. One transition, keyed
 * on enabled, drives the content and background colors. A separate animation drives the border
 * from selected. A single interaction source feeds the pressed state to both the button and the
 * color choices.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

/**
 * A button whose content and background colors animate with [enabled] and the pressed state,
 * and whose border color animates with [selected].
 *
 * @param text The text of the button; the icon [elevation] is shown when it is blank.
 * @param elevation The drawable resource id of the icon.
 */
@Composable
internal fun AnimatedButton(
    modifier: Modifier,
    contentModifier: Modifier,

    text: String = "",
    @DrawableRes elevation: Int,

    enabled: Boolean,
    selected: Boolean,

    enabledColor: Color,
    selectedColor: Color = ThemeLocals.colors.current.buttonPressed,
    disabledColor: Color,
    pressedColor: Color,
    focusedColor: Color,
    borderColor: Color,

    shadowColor: Color = ThemeLocals.colors.current.buttonBorder,
    contentColor: Color,

    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; passing it to Button is what lets
    // presses on the button reach isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The transition is keyed only on enabled, while isPressed is read inside the lambdas below,
    // so a press changes the chosen target on the next recomposition and takes priority over the
    // enabled state.
    val transition = updateTransition(targetState = enabled, label = "ColorTransition")
    // Kept as a State rather than delegated, because ButtonLabelContent takes the State and reads
    // its value itself.
    val animatedContentColor = transition.animateColor { state ->
        if (isPressed) selectedColor else if (state) disabledColor else enabledColor
    }
    val animatedBackgroundColor by transition.animateColor { state ->
        if (isPressed) focusedColor else if (state) borderColor else pressedColor
    }
    // Animates on its own, apart from the transition: contentColor when selected, shadowColor
    // otherwise.
    val animatedBorderColor by animateColorAsState(targetValue = if (selected) contentColor else shadowColor)
    // The same animated color is given as both the enabled and the disabled background, so
    // disabling changes the background only through the transition.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = ThemeLocals.shapes.current.medium,
        border = BorderStroke(Dimens.borderWidth, animatedBorderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = animatedBackgroundColor,
            disabledBackgroundColor = animatedBackgroundColor
        ),
    ) {
        // Shows the text when it is not blank, otherwise the icon from elevation.
        ButtonLabelContent(
            text = text,
            contentColor = animatedContentColor,
            iconResId = elevation,
            contentModifier = contentModifier
        )
    }
}
