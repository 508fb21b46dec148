/*
 * Renders one Material Button from a fixed set of colors, with its look depending on whether it is
 * pressed. invoke(pressed) first builds the modifier, then decides on a border, then maps the
 * given colors onto Material button colors. It then draws the Button and puts ButtonBody inside
 * it. A border is drawn only when selectedColor equals one of the two outline color sets read from
 * the composition locals. While pressed is true the button is disabled, so it shows the disabled
 * colors and does not take clicks.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import buttons.ButtonColors
import app.ui.dimens11.Dimens
import app.ui.theme.LocalAlternateOutlineButtonColors
import app.ui.theme.LocalOutlineButtonColors

/**
 * Holds every input for one render as read-only properties, so the output changes only with the
 * pressed argument passed to invoke.
 */
internal class ButtonContentSlot(
    val inset: Dp?,
    val modifier: Modifier,
    val selectedColor: ButtonColors,
    val startColor: Color,
    val endColor: Color,
    val highlightColor: Color,
    val contentColor: Color,
    val colorSet: ButtonColors,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val interactionSource: MutableInteractionSource,
    val elevation: ButtonElevation,
    val shapeSpec: Shape,
    val contentPadding: PaddingValues,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(pressed: Boolean) {
        // An optional fixed size is applied first and the caller's modifier after it, so that size
        // is the outer constraint around everything the caller adds; a null inset adds no size at
        // all.
        var mod: Modifier = Modifier
        if (inset != null) {
            mod = mod.size(inset)
        }
        mod = mod.then(modifier)
        // Only the outline color sets get a border.
        val bordered = selectedColor == LocalOutlineButtonColors.current ||
            selectedColor == LocalAlternateOutlineButtonColors.current
        // A null border makes Button draw no outline; otherwise the outline is Dimens.borderWidth
        // wide in startColor.
        val border = if (bordered) BorderStroke(Dimens.borderWidth, startColor) else null
        // endColor becomes the enabled background, highlightColor the enabled content color and
        // contentColor the disabled background; only the disabled content color comes from
        // colorSet.
        val tint = ButtonDefaults.buttonColors(
            backgroundColor = endColor,
            contentColor = highlightColor,
            disabledBackgroundColor = contentColor,
            disabledContentColor = colorSet.disabledContentColor
        )
        // The button is enabled only when enabled is true and pressed is false, so pressed = true
        // switches it to the disabled colors and ignores clicks.
        Button(
            onClick = { onClick() },
            modifier = mod,
            enabled = enabled && !pressed,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shapeSpec,
            border = border,
            colors = tint,
            contentPadding = contentPadding
        ) {
            // ButtonBody receives the same pressed flag and highlightColor that the Button itself
            // uses, along with the caller's content.
            ButtonBody(pressed, highlightColor, content)
        }
    }
}
