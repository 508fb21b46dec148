/*
 * Collects what a chart content block registers. Parts keyed by a series or profile field go into
 * maps, and the rest go into lists that are read after the block has run.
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

class ChartScopeImpl : ChartScope {
    val axes = mutableListOf<AxisPainterRenderer>()
    val lines = mutableListOf<Any?>()
    val bands = mutableListOf<HorizontalLabelRendererImpl>()
    val labelRenderers = mutableListOf<VerticalLabelRenderer>()
    val markers = mutableListOf<GridLines>()
    /**
     * Only these two maps feed ChartLayout's computed viewport.
     */
    val seriesRenderers = mutableMapOf<PainPerSession, CompositeRenderer>()
    val renderers = mutableMapOf<ProfileField, PointSelector>()
    val annotations = mutableMapOf<Any?, Any?>()
    val overlays = mutableListOf<Any?>()

    /**
     * A later renderer for an equal profile field replaces the earlier one.
     */
    override fun addRenderer(profileField: ProfileField, renderer: PointSelector) {
        renderers[profileField] = renderer
    }

    override fun addLabelRenderer(labelRenderer: VerticalLabelRenderer) {
        // The lists keep registration order and also keep duplicates.
        labelRenderers += labelRenderer
    }

    override fun addBand(band: HorizontalLabelRendererImpl) {
        bands += band
    }

    override fun addAxis(axis: AxisPainterRenderer) {
        axes += axis
    }

    /**
     * Keyed by series, so adding the same series again replaces its renderer. ChartLayout flattens
     * these keys into points when it is given no viewport.
     */
    override fun addSeries(series: PainPerSession, renderer: CompositeRenderer) {
        this.seriesRenderers += series to renderer
    }

    override fun addMarker(marker: GridLines) {
        markers += marker
    }

}
