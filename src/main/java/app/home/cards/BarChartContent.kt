/*
 * Registers one series with a chart scope, drawn with a line-style renderer plus point markers,
 * and adds axis, band, label and horizontal grid decorations. The constructor captures styling and
 * the two axis renderers; each invoke builds new renderers and registers them in a fixed order:
 * series, axis painter, band, label renderer, then grid marker.
 */
package app.home.cards

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import app.chart2.ChartScope
import app.math.range.create
import plot.PainPerSession
import app.ui9.CircleAreaFactory
import app.ui9.CompositeRenderer
import app.ui9.EachPointRenderer
import app.ui9.ItemProvider
import app.ui9.PointLabelRenderer
import app.ui9.createLineRenderer
import app.ui9.createRenderer
import axis.AxisPainterFactory
import axis.AxisPainterRenderer
import chart.axis.HorizontalLabelRendererImpl
import chart.axis.VerticalLabelRenderer
import com.talratix.guarda.charts.grid.GridOrientation

class BarChartContent(
    private val data: PainPerSession?,
    private val barWidth: Float,
    private val barColor: Color,
    private val brush: Brush,
    private val pointColor: Color,
    private val strokeWidth: Float,
    private val labelsColor: Color,
    private val xAxis: HorizontalLabelRendererImpl,
    private val yAxis: VerticalLabelRenderer,
    private val gridLineColor: Color,
) : (ChartScope) -> Unit {

    override fun invoke(scope: ChartScope) {
        // A null data value becomes an empty series, so the axes, band and grid are still added.
        val series = data ?: PainPerSession(emptyList())

        val strokeStyle = Stroke(width = strokeWidth)

        val lineRenderer = createLineRenderer(createRenderer(width = barWidth, color = barColor, brush = brush))

        // The raw float bits of barWidth fill both the high and low 32 bits; for barWidth 4f the
        // bits are 0x40800000, giving 0x4080000040800000.
        val pointColorAsLong = (barWidth.toRawBits().toLong() shl 32) or (barWidth.toRawBits().toLong() and 0xFFFFFFFFL)
        val pointRenderer = EachPointRenderer(cwAndCh = pointColorAsLong, renderer = PointLabelRenderer(radius = pointColor, backgroundColor = barColor, strokeStyle = strokeStyle), factory = CircleAreaFactory)

        val renderers = arrayOf(lineRenderer, pointRenderer)

        // Flattens the renderers: a CompositeRenderer contributes its inner renderers, and any
        // other renderer must be an ItemProvider or the cast throws ClassCastException.
        val renderersList = mutableListOf<ItemProvider>()
        for (renderer in renderers) {
            if (renderer is CompositeRenderer) {
                renderersList.addAll(renderer.renderers)
            } else {
                renderersList.add(renderer as ItemProvider)
            }
        }

        scope.addSeries(series, CompositeRenderer(renderersList))

        scope.addAxis(AxisPainterRenderer(AxisPainterFactory.createPainter(textColor = labelsColor)))
        scope.addBand(xAxis)
        scope.addLabelRenderer(yAxis)
        scope.addMarker(create(lineColor = gridLineColor, gridStyle = GridOrientation.HORIZONTAL))
    }
}
