/*
 * Draws one filled circle, centered horizontally, whose radius and vertical position scale with
 * the canvas size.
 */
package app.metrics2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class PulseCircleDrawer(
    private val widthFactor: Float,
    private val heightFactor: Float,
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val centerX = canvas.size.width / 2f
        val radius = canvas.size.width * widthFactor / 2f

        // The center ends at y = height + radius - height*heightFactor; for example, width 100,
        // height 200 and factors 1 and 0.5 give radius 50 and center y 150.
        val verticalOffset = (canvas.size.height * heightFactor) - (canvas.size.height + radius)

        canvas.drawCircle(
            color = color,
            radius = radius,
            center = Offset(centerX, -verticalOffset)
        )
    }
}
