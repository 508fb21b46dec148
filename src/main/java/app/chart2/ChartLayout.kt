/*
 * Runs the caller's content block against a fresh ChartScopeImpl, which collects renderers, series
 * and other chart parts into its lists and maps. ChartLayout then settles a data viewport: it uses
 * the one passed in, or else the box spanning every series point and every renderer point group,
 * held in remembered state. The visible viewport and the start and end offsets fall back to that
 * state's value and its key. ChartFrame measures the padded plot area inside BoxWithConstraints
 * and draws the overlay lambda with the visible viewport on a padded, full-size Canvas.
 */
package app.chart2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import plot.Viewport
import kotlin.math.max
import kotlin.math.min

@Composable
fun ChartLayout(
    modifier: Modifier,
    viewport: Viewport?,
    visibleViewport: Viewport? = viewport,
    startOffset: Offset? = viewport?.key,
    endOffset: Offset? = viewport?.key,
    padding: PaddingValues = PaddingValues(),
    overlay: DrawScope.(Viewport) -> Unit = {},
    content: ChartScope.() -> Unit
) {
    // A new scope is built and filled on every composition, so registrations never carry over from
    // one recomposition to the next.
    val scope = ChartScopeImpl()
    scope.content()
    // Keyed only on the passed viewport, so while it stays null the computed bounds are kept and
    // are not recomputed when the content later adds other points.
    val viewportState = remember(viewport) {
        mutableStateOf(viewport ?: run {
            // Bounds of the series points, widened by the bounds of the renderers' point groups
            val calculatedViewport = scope.seriesRenderers.keys.flatten().run {
                // Each bound falls back to the opposite extreme, so with no series points minX is
                // Float.MAX_VALUE and maxX is -Float.MAX_VALUE, and the min and max below then
                // take the other box's values.
                Viewport(minByOrNull { it.x }?.x ?: Float.MAX_VALUE, maxByOrNull { it.x }?.x ?: -Float.MAX_VALUE, minByOrNull { it.y }?.y ?: Float.MAX_VALUE, maxByOrNull { it.y }?.y ?: -Float.MAX_VALUE)
            }
            val points = scope.renderers.keys.flatMap { it.pointGroups.flatten() }
            val calculatedFutureBounds = Viewport(points.minByOrNull { it.x }?.x ?: Float.MAX_VALUE, points.maxByOrNull { it.x }?.x ?: -Float.MAX_VALUE, points.minByOrNull { it.y }?.y ?: Float.MAX_VALUE, points.maxByOrNull { it.y }?.y ?: -Float.MAX_VALUE)
            // Union of both boxes: series x from 1 to 3 and group points with x from 0 to 2 give x
            // from 0 to 3.
            Viewport(min(calculatedViewport.minX, calculatedFutureBounds.minX), max(calculatedViewport.maxX, calculatedFutureBounds.maxX), min(calculatedViewport.minY, calculatedFutureBounds.minY), max(calculatedViewport.maxY, calculatedFutureBounds.maxY))
        })
    }
    // Explicit arguments win, and otherwise the resolved viewport and its key are used.
    ChartFrame(modifier, viewportState, visibleViewport ?: viewportState.value, startOffset ?: viewportState.value.key, endOffset ?: viewportState.value.key, padding, overlay, scope)
}

@Composable
fun ChartFrame(
    modifier: Modifier,
    viewportState: MutableState<Viewport>,
    viewport: Viewport,
    startOffset: Offset,
    endOffset: Offset,
    padding: PaddingValues,
    overlay: DrawScope.(Viewport) -> Unit,
    scope: ChartScopeImpl
) {
    val density = LocalDensity.current
    var plotSize: Size? = null
    val layoutDirection = LocalLayoutDirection.current
    // Left and right are resolved for the current layout direction, so start and end padding are
    // summed correctly in right-to-left layouts.
    val horizontalPadding = padding.calculateLeftPadding(layoutDirection) + padding.calculateRightPadding(layoutDirection)
    val verticalPadding = padding.calculateTopPadding() + padding.calculateBottomPadding()
    BoxWithConstraints(modifier) {
        plotSize = with(density) {
            Size((maxWidth - horizontalPadding).toPx(), (maxHeight - verticalPadding).toPx())
        }
        Canvas(Modifier.fillMaxSize().padding(padding)) {
            overlay(viewport)
        }
    }
}
