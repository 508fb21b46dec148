/*
 * Lays out one chart inside BoxWithConstraints. It derives the canvas size and pixel scales from
 * the constraints and the current viewport, and wraps them in a ChartContext shared by drawing,
 * tapping and label placement. ChartDrawer writes the hit areas of rendered shapes into
 * renderedLabelShapes while drawing. The tap handler and the overlay labels both read that same
 * state.
 */
package app.chart2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.ui9.ChartContext
import app.ui9.HitArea
import plot.DataPoint2
import plot.Viewport

class BoxWithConstraintsContent(
    private val density: Density,
    private val viewportState: MutableState<Viewport>,
    private val pointerState: PaddingValues,
    private val onLabelTap: (Offset, DataPoint2<*>) -> Unit,
    private val chartState: ChartScopeImpl,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val labelRef: Any,
    private val anchorOffset: Offset,
    private val canvasSizePacked: Size,
    private val viewport: Viewport,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // State to hold hit shapes for label taps
        val renderedLabelShapes =
            remember { mutableStateOf<List<HitArea>>(emptyList()) }

        // Calculate canvas size
        val canvasWidth = with(density) { maxWidth.toPx() - offsetX.toPx() }
        val canvasHeight = with(density) { maxHeight.toPx() - offsetY.toPx() }
        // The size excludes offsetX and offsetY: with maxWidth 400dp, offsetX 40dp and density 2,
        // the width is 800 - 80 = 720 px.
        val canvasSize = Size(canvasWidth, canvasHeight)

        // Calculate pixels per unit scales
        val currentViewport = viewportState.value
        // Pixels per unit along x: a 720 px canvas over a key.x of 4 gives 180 px per unit.
        val pixelsPerUnitX =
            canvasSize.width / currentViewport.key.x
        val pixelsPerUnitY =
            canvasSize.height / currentViewport.key.y

        // Create DrawScope helper for transformations
        val transform = ChartContext(
            canvasSize = canvasSize,
            pixelsPerUnitX = pixelsPerUnitX,
            pixelsPerUnitY = pixelsPerUnitY,
            viewport = currentViewport
        )

        // padding comes before both pointerInput calls, so gesture coordinates are measured inside
        // the padded area that the Canvas also draws in.
        val canvasModifier = Modifier
            .fillMaxSize()
            .padding(pointerState)
            .pointerInput(
                viewportState,
                ChartPointerHandler(
                    labelRef,
                    viewportState,
                    anchorOffset,
                    canvasSizePacked,
                    transform,
                    viewport,
                )
            )
            // Handle tap detection for labels
            .pointerInput(
                renderedLabelShapes,
                remember(transform, onLabelTap) {
                    // The key is the remembered state object rather than its list, and
                    // MarkerHitHandler is handed that MutableState itself rather than a snapshot
                    // of the hit areas.
                    ChartPointerInputHandler(
                        labelShapes = renderedLabelShapes,
                        transform = transform,
                        onLabelPress = onLabelTap,
                    )
                }
            )

        // Draw the chart
        Canvas(
            modifier = canvasModifier,
            remember(chartState, transform) {
                // ChartDrawer fills renderedLabelShapes during the draw phase, and the overlay
                // loop below reads that value in composition, so each write schedules a
                // recomposition.
                ChartDrawer(
                    chartState = chartState,
                    transform = transform,
                    viewportState = renderedLabelShapes,
                )
            }
        )

        // Each overlay composable is placed once per hit area from the most recent draw, so
        // overlays stay empty until the Canvas has drawn at least once.
        chartState.overlays.forEach { overlay ->
            renderLabels(
                renderedShapes = renderedLabelShapes.value,
                canvasSize = canvasSize,
                labelContent = overlay

            )
        }

        // Annotations are mapped from data to canvas pixels with the same transform the Canvas
        // uses; if a point and its position repeat, only the last content is kept because put
        // overwrites.
        val renderStaticLabels = buildMap<Pair<DataPoint2<*>, Offset>, @Composable (AnchorScope.() -> Unit)> {
            chartState.annotations.forEach { (point, content) ->
                val x = transform.toCanvasX(point.getX())
                val y = transform.toCanvasY(point.getY())
                val pair = Pair(point, Offset(x, y))
                put(pair, content)
            }
        }
        // The static labels are composed after the overlays, so they sit above them in the
        // stacking order.
        drawLabels(
            modifier = Modifier,
            canvasSize = canvasSize,
            labels = renderStaticLabels,
        )
    }
}
