/*
 * Paints a radial gradient circle whose radius is one and a half canvas widths, shifted down so it
 * covers only the lower part, then undoes the shift.
 */
package app.enrollment.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a radial gradient circle wider than the canvas, shifted down so only its top part shows. */
class GradientSpinnerDraw(
        private val startColor: Color,
        private val endColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val primaryColor = startColor
        val secondaryColor = endColor
        val radius = scope.size.width * 3f / 2f
        val strokeWidth = scope.size.height * 0.5f
        // Example: a 100×200 canvas gives radius 150, strokeWidth 100 and offset 150, so the
        // circle's centre moves from y 100 to 250 and its top edge lands at y 100.
        val offset = scope.size.height / 2f + radius - strokeWidth
        scope.drawContext.transform.translate(0f, offset)
        try {
            val brush = Brush.radialGradient(
                    0.0f to primaryColor,
                    0.25f to primaryColor,
                    1.0f to secondaryColor,
                    radius = radius,
            )
            scope.drawCircle(radius = radius, brush = brush)
        } finally {
            // Done in finally so later drawing in the same scope is never left shifted, even if
            // drawing throws.
            scope.drawContext.transform.translate(-0f, -offset)
        }
    }
}
