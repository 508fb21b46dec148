/*
 * Draws a horizontally centered circle whose diameter is widthFraction of the canvas width. Its
 * fill is a radial gradient of the given stops, centered on the circle's top edge.
 */
package app.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ArrayGradientDrawer(
    private val widthFraction: Float,
    private val heightFraction: Float,
    private val gradientStops: Array<Pair<Float, Color>>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val size: Size = drawScope.size
        val x: Float = size.width / 2f
        val radius: Float = (size.width * widthFraction) / 2f
        // The top edge always lands heightFraction of the height above the bottom: width 800,
        // height 1000, fractions 1 and 0.5 give radius 400, y 900, top at 500.
        val y: Float = (size.height + radius) - (size.height * heightFraction)

        val center = Offset(x, y)
        // This point is the circle's topmost point, so the gradient spreads downward from there.
        val gradientCenter = Offset(x, y - radius)

        drawScope.drawCircle(
            brush = Brush.radialGradient(
                *gradientStops,
                center = gradientCenter,
                radius = radius
            ),
            radius = radius,
            center = center
        )
    }
}
