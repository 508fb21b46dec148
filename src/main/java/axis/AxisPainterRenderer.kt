/*
 * Adapts an AxisPainter to AxisDrawer by drawing one full-width line with the painter's border
 * brush at full alpha.
 */
package axis

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext

class AxisPainterRenderer(
    private val wrapped: AxisPainter,
) : AxisDrawer {

    override fun draw(
        drawScope: DrawScope,
        context: ChartContext,
    ) {
        // A fraction of 1f puts the line on the bottom edge, so a 200-pixel-tall scope gives y =
        // 200.
        val intrinsicHeight = 1f

        with(drawScope) {
            // Horizontal line across the full width at the given fraction of the height
            val y = size.height * intrinsicHeight
            drawLine(
                brush = wrapped.borderStroke,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                alpha = 1.0f,
            )
        }
    }
}
