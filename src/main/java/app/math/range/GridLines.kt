/*
 * Draws one line per tick value that the tick source yields inside the viewport's range on the
 * orientation's axis, with the orientation turning each value into start and end points.
 */
package app.math.range

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext
import com.talratix.guarda.charts.grid.GridOrientation
/**
 * Draws straight grid lines positioned by a [TickSource] along an [GridOrientation]
 * with a given [paint] and [strokeWidth].
 */
public class GridLines(
    private val paint: Brush,
    private val orientation: GridOrientation,
    private val strokeWidth: Float,
    private val ticks: TickSource,
) : GridDrawer {

    override fun DrawScope.draw(chartContext: ChartContext) {
        val viewport = chartContext.viewport

        val min = orientation.getMin(viewport)
        val max = orientation.getMax(viewport)

        // Values arrive as Number and are narrowed to Float; if the source yields nothing in
        // range, nothing is drawn.
        for (value in ticks.valuesBetween(min, max)) {
            val f = value.toFloat()
            N(
                paint,
                orientation.getStart(this, chartContext, f),
                orientation.getEnd(this, chartContext, f),
                strokeWidth,
                0,
                1.0f,
            )
        }
    }
}
