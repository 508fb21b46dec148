package app.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a circle of [glowColor] shifted from the horizontal center and placed relative to the bottom edge. */
class CanvasGlowDraw(
    val widthFraction: Float,
    val heightFraction: Float,
    val glowColor: Color,
) : (DrawScope) -> Unit {
    /**
     * Implementing the function type lets an instance be passed directly as a Canvas onDraw.
     */
    override fun invoke(scope: DrawScope) {
        val canvasW = scope.size.width
        val canvasH = scope.size.height
        val radius = canvasW * 0.61f / 2f
        // widthFraction is measured from the horizontal center, not from the left edge. On 1000
        // px, 0.5 gives x = 1000 and -0.6 gives x = -100.
        val centerX = canvasW / 2f + canvasW * widthFraction
        // Vertical placement and radius follow RadialGlow: at 0 the circle sits just below the
        // bottom edge.
        val centerY = canvasH + radius - canvasH * heightFraction
        scope.drawCircle(glowColor, radius, Offset(centerX, centerY))
    }
}
