/*
 * Draws one chart frame from ChartScopeImpl onto a DrawScope and publishes the hit areas of the
 * rendered items. Markers and series shapes are drawn first, clipped to the canvas. The collected
 * HitArea list then goes into the state read by the label overlays and tap handling. Axes, lines,
 * bands and label renderers follow unclipped on top.
 */
package app.chart2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import app.ui9.ChartContext
import app.ui9.DelegatingDrawScope
import app.ui9.HitArea

/**
 * Wrapper responsible for drawing lines and labels
 */
class ChartDrawer(
    private val chartState: ChartScopeImpl,
    private val transform: ChartContext,
    private val viewportState: MutableState<List<HitArea>>
) : ((DrawScope) -> Unit) {
    override fun invoke(scope: DrawScope) {
        val size = scope.size

        // Clips drawing to the canvas bounds
        fun rectCanvas(r: DrawScope.() -> Unit) = scope.clipRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            block = r,
        )

        fun drawMarkers() {
            chartState.markers.forEach { marker ->
                marker.draw(scope, transform)
            }
        }

        fun renderShapes() {
            val renderedShapes = mutableListOf<HitArea>()
            val renderScope = DelegatingDrawScope(scope, transform)

            // Series templates and renderer providers both draw through one DelegatingDrawScope
            // and return HitAreas, which are gathered in drawing order.
            chartState.seriesRenderers.forEach { (series, template) ->
                val drawn = template.createItems(renderScope, series)
                renderedShapes.addAll(drawn)
            }

            chartState.renderers.forEach { (renderer, provider) ->
                val drawn = provider.select(renderScope, renderer)
                renderedShapes.addAll(drawn)
            }

            // The list is assigned once per draw and replaces the previous one; with no renderers
            // it becomes empty.
            viewportState.value = renderedShapes
        }

        rectCanvas {
            drawMarkers()
            renderShapes()
        }


        // These are drawn after the clipped block, so they paint over the series shapes and may
        // extend past the canvas edges.
        chartState.axes.forEach { axis -> axis.draw(scope, transform) }
        chartState.lines.forEach { line -> line.draw(scope, transform) }
        chartState.bands.forEach { bandConfig -> bandConfig.draw(scope, transform) }
        chartState.labelRenderers.forEach { decorationConfig ->
            decorationConfig.draw(
                scope,
                transform
            )
        }
    }
}
