/*
 * Draws one large circle filled with a four-stop radial gradient and serves as the Canvas onDraw
 * lambda in GlowBackground.
 */
package app.ui6

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate

internal class GradientCanvasDrawer(
    private val startColor: Color,
    private val midColor: Color,
    private val lowerColor: Color,
    private val endColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The radius equals the full width, so the diameter is twice the canvas width and the
            // sides overflow the canvas.
            val radius = size.width * 2f / 2f
            val scaledHeight = size.height * 1.02f
            // Moves the circle down so that its top edge sits near the vertical middle
            val topOffset = size.height / 2f + radius - scaledHeight

            // drawCircle centres on the canvas by default, so the centre ends at radius minus 2%
            // of height: width 100, height 200 gives topOffset -4, centre y 96.
            translate(0f, topOffset) {
                drawCircle(
                    brush = Brush.radialGradient(
                        0.0f to startColor,
                        0.7f to midColor,
                        0.85f to lowerColor,
                        1.0f to endColor,
                        radius = radius
                    ),
                    radius = radius
                )
            }
        }
    }
}
