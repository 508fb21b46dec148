/*
 * Draws a solid, horizontally centered circle whose diameter is radiusFraction of the canvas
 * height. Its top edge sits heightFraction of the height above the bottom.
 */
package app.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorCanvasDrawer(
    private val radiusFraction: Float,
    private val heightFraction: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val size: Size = drawScope.size
        val cx: Float = size.width / 2f
        val radius: Float = (size.height * radiusFraction) / 2f
        // For height 1000, radiusFraction 0.6 and heightFraction 0.4: radius 300, cy 900, top at
        // 600.
        val cy: Float = (size.height + radius) - (size.height * heightFraction)
        drawScope.drawCircle(
            color = this.color,
            radius = radius,
            center = Offset(cx, cy)
        )
    }
}
