/*
 * Draws a dashed rounded-rectangle outline for use as a draw block. Stroke width, color and dash
 * pattern come from the constructor, the corner radius comes from BorderDimens, and a fresh Paint
 * is built on each draw.
 */
package app.effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import border.BorderDimens

class DashedBorder(
    private val strokeWidth: Dp,
    private val color: Color,
    private val dashIntervals: FloatArray
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val cornerRadius = BorderDimens.cornerRadius
        with(drawScope) {
            val canvas = drawContext.canvas
            val paint = Paint()
            // A stroke sits centred on its path, so an inset by the full width keeps all of it
            // inside. For example, 4 px on a 100 px width puts the path at 4..96 and the ink at
            // 2..98.
            paint.strokeWidth = strokeWidth.toPx()
            paint.color = color
            paint.style = PaintingStyle.Stroke
            paint.pathEffect = PathEffect.dashPathEffect(dashIntervals, 0f)

            // Rahmen um die Strichstärke nach innen versetzt zeichnen
            canvas.drawRoundRect(
                strokeWidth.toPx(),
                strokeWidth.toPx(),
                size.width - strokeWidth.toPx(),
                size.height - strokeWidth.toPx(),
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                paint
            )
        }
    }
}
