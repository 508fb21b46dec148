/*
 * Configures a chart when invoked with a ChartScope; the class is itself a (ChartScope) -> Unit,
 * so an instance can be passed wherever such a block is expected. Each call registers, in order,
 * the data renderer, a label renderer painted in lineColor, the horizontal band, the vertical axis
 * and horizontal grid lines.
 */
package app.session.ui2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import axis.AxisPainterFactory
import axis.AxisPainterRenderer
import app.chart.ModeColorProvider
import plot.ProfileField
import chart.axis.HorizontalLabelRenderer
import chart.axis.VerticalLabelRenderer
import app.chart.line.createCenteredLayout
import app.chart.line.createPathRenderer
import app.chart2.ChartScope
import app.math.range.FloatStepRange
import app.math.range.GridLinesKt
import com.talratix.guarda.charts.grid.GridOrientation

class ChartContentLambda(
  private val chartData: ProfileField?,
  private val lineWidth: Float,
  private val pointRadius: Float,
  private val lineColor: Color,
  private val xAxis: HorizontalLabelRenderer?,
  private val yAxis: VerticalLabelRenderer,
  private val gridColor: Color,
  private val fillColor: Color,
) : (ChartScope) -> Unit {
  public override operator fun invoke(chart: ChartScope): Unit {
    // A null chartData becomes an empty ProfileField, so the renderer is registered even when
    // there is no data.
    val data = chartData ?: ProfileField(emptyList())
    chart.addRenderer(data, createCenteredLayout(lineWidth,
        createPathRenderer(Size(pointRadius, pointRadius), ModeColorProvider(fillColor, 1))))
    chart.addLabelRenderer(AxisPainterRenderer(AxisPainterFactory.createPainter(lineColor)))
    chart.addBand(xAxis)
    chart.addAxis(yAxis)
    chart.addMarker(GridLinesKt.create(gridColor, GridOrientation.HORIZONTAL,
        FloatStepRange(0, 25)))
  }
}
