/*
 * A function object that Chart calls with its scope. It registers horizontal grid lines, then the
 * data series with its layer, then both axis renderers. It keeps no state beyond its constructor
 * values.
 */
package app.chart

import androidx.compose.ui.graphics.Color
import app.chart2.ChartScope
import app.math.range.FloatStepRange
import app.math.range.gridLines
import chart.axis.HorizontalLabelRendererImpl
import chart.axis.VerticalLabelRenderer
import app.ui9.PointSelector
import com.talratix.guarda.charts.grid.GridOrientation
import plot.ProfileField

/**
 * drawWeekChart passes the lowest y value as currentDate and the y step size as dates.
 */
class ChartContent(
    private val currentDate: Int,
    private val dates: Int,
    private val color: Color,
    private val lineWidth: Float,
    private val yLabel: ProfileField,
    private val layer: PointSelector,
    private val horizontalAxis: HorizontalLabelRendererImpl,
    private val verticalAxis: VerticalLabelRenderer
) : (ChartScope) -> Unit {
    override fun invoke(scope: ChartScope) {
        val start = currentDate
        val end = dates
        // The grid range comes from that lowest value and step size, not from any date.
        val range = FloatStepRange(start, end)

        scope.addMarker(
            gridLines(color, GridOrientation.HORIZONTAL, range, lineWidth)
        )
        // yLabel is the series data, drawn by the line or column layer that drawWeekChart chose.
        scope.addRenderer(yLabel, layer)
        scope.addBand(horizontalAxis)
        scope.addLabelRenderer(verticalAxis)
    }
}
