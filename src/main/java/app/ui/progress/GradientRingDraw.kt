/*
 * Draw callback for a Canvas: fills the whole area with trackColor, then paints a top strip,
 * progress times the height tall, with a vertical progressColor-to-endColor gradient.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GradientRingDraw(
    val progress: Float,
    val trackColor: Color,
    val progressColor: Color,
    val endColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(
            color = trackColor,
            size = Size(drawScope.size.width, drawScope.size.height)
        )
        // Gradient from the top down to the progress height
        val gradientHeight = drawScope.size.height * progress
        // Painted second so it covers the track; progress 0.5 on a 200 px canvas gives a 100 px
        // strip.
        drawScope.drawRect(
            brush = Brush.verticalGradient(
                listOf(progressColor, endColor),
                endY = gradientHeight
            ),
            size = Size(drawScope.size.width, gradientHeight)
        )
    }
}
