/*
 * Sealed contract for drawing axis labels into a chart's draw scope.
 */
package chart.axis

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext

sealed interface LabelRenderer {
    fun draw(
        drawScope: DrawScope,
        chartContext: ChartContext
    )
}
