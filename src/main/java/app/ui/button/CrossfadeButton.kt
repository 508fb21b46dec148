/*
 * Picks a button's background, content and border colors from a ButtonColors set, based on the
 * pressed state tied to one interaction source and on the enabled flag. It then draws the result
 * through ButtonContentSlot inside a Crossfade. The same interaction source is handed to the
 * button, so presses on it drive the color choice.
 */
package app.ui.button

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import buttons.ButtonColors
import sessionsetup.rememberMutableBoolean
import app.compose.screen.ThemeLocals.LocalButtonColors

@Composable
fun CrossfadeButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    padding: Dp?,
    shape: Shape,
    colors: ButtonColors = LocalButtonColors.current,
    enabled: Boolean = true,
    onButtonClick: () -> Unit,
    elevation: ButtonElevation,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable () -> Unit
) {
    // Remembered so the same source survives recomposition and is shared by the press tracking and
    // the button.
    val interactionSource = remember { MutableInteractionSource() }
    val pressedState = rememberMutableBoolean(interactionSource)
    val baseBg = if (pressedState.value) colors.pressedBackgroundColor else colors.defaultBackgroundColor
    val matchedBg = colors.disabledBackgroundColor
    val defaultContentColor = if (pressedState.value) colors.pressedContentColor else colors.defaultContentColor
    // Disabled wins over pressed for the border: with enabled = false the border is
    // disabledBorderColor whatever pressedState holds.
    val defaultRingColor = if (!enabled) {
        colors.disabledBorderColor
    } else {
        if (pressedState.value) colors.pressedBorderColor else colors.defaultBorderColor
    }

    // targetState is fixed at false, so the slot is always invoked with pressed = false. The
    // arguments map in order: the ring color becomes the border, baseBg the background,
    // defaultContentColor the content color and matchedBg the disabled background.
    Crossfade(
        targetState = false,
        modifier = modifier,
        label = "Crossfade"
    ) { pressed ->
        ButtonContentSlot(
            padding,
            contentModifier,
            colors,
            defaultRingColor,
            baseBg,
            defaultContentColor,
            matchedBg,
            colors,
            enabled,
            onButtonClick,
            interactionSource,
            elevation,
            shape,
            contentPadding,
            content
        ).invoke(pressed)
    }
}
