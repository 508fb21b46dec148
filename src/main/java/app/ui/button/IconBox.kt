/*
 * Draws a clickable box filled with a color in the given shape, holding one fixed drawable
 * centered inside it. The box is square at width on both sides, and height sizes only the image.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * The caller may pass its own interaction source to observe presses; otherwise one is remembered
 * here.
 */
@Composable
fun IconBox(
    modifier: Modifier,
    color: Color,
    shape: Shape,
    width: Dp,
    height: Dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication?,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // background paints the shape itself, while clip after size keeps the click indication inside
    // the shape; clickable with enabled = false ignores taps.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .background(color, shape)
            .size(width)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = { onClick() }
            )
    ) {
        // The image has an empty content description and is sized height by height.
        Image(
            painter = painterResource(2131231190),
            contentDescription = "",
            modifier = Modifier.size(height)
        )
    }
}
