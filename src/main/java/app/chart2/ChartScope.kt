/*
 * Declares the calls a chart content block uses to register its parts; ChartLayout runs the block
 * against ChartScopeImpl and sizes the viewport from the registered series and renderers.
 */
package app.chart2

import app.math.range.GridLines
import app.ui9.CompositeRenderer
import app.ui9.PointSelector
import axis.AxisPainterRenderer
import chart.axis.HorizontalLabelRendererImpl
import chart.axis.VerticalLabelRenderer
import plot.PainPerSession
import plot.ProfileField

interface ChartScope {
    fun addRenderer(profileField: ProfileField, renderer: PointSelector)
    fun addLabelRenderer(labelRenderer: VerticalLabelRenderer)
    fun addBand(band: HorizontalLabelRendererImpl)
    fun addAxis(axis: AxisPainterRenderer)
    fun addSeries(series: PainPerSession, renderer: CompositeRenderer)
    fun addMarker(marker: GridLines)
}
