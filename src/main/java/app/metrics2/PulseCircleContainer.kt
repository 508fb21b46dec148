/*
 * Fills its parent with a soft-blurred Canvas whose only drawing is the circle that a remembered
 * PulseCircleDrawer computes from the size factors and color.
 */
package app.metrics2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.effects.softBlur
import app.ui.units.blurRadiusOf

@Composable
fun PulseCircle(
    color : Color,
    widthFactor : Float,
    heightFactor : Float,
    blurRadius : Float
) {
    // blurRadius is not a remember key, but this modifier is rebuilt on every recomposition, so a
    // new radius still applies.
    val modifier = Modifier
        .fillMaxSize()
        .softBlur(blurRadiusOf(blurRadius), RectangleShape)
    // The drawer is only recreated when the factors or the color change
    val onDraw = remember(widthFactor, heightFactor, color) { PulseCircleDrawer(widthFactor, heightFactor, color) }
    Canvas(
        modifier = modifier,
        onDraw = onDraw
    )
}
