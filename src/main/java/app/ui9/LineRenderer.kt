/*
 * Renders a series as a filled area and a stroked polyline, and returns a circular hit area for
 * each point it used. Points are picked in user space: each run of points inside the viewport,
 * plus the point just before and just after it, so the line reaches the edge instead of stopping
 * short. The picked points are paired with their renderer positions. PathDrawer receives them in
 * pairs to build the fill, and they are joined segment by segment for the stroke.
 */
package app.ui9

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import app.drawing.addTerminators
import app.util.ViewportSelector
import plot.DataPoint2
import plot.PainPerSession

class LineRenderer(
    private val renderer: Sessions,
    viewportSelector: ViewportSelector =
        ViewportSelector()
) : ItemProvider {
    override fun createItems(
        scope: DelegatingDrawScope,
        series: PainPerSession
    ): List<HitArea> {
        val chartContext = scope.parent
        val clip =
            DelegatingDrawScope(scope, chartContext)
        val viewport = chartContext.viewport

        // user-space → user-space: every visible run, together with
        // the neighbouring point on each side of it
        val points = series.points
        val visible = ArrayList<DataPoint2<*>>()
        var index = 0
        while (index < points.size) {
            // Returns -1 once no later point lies inside the viewport, which ends the scan.
            val start = series.indexOfFirstFrom(index) { viewport.contains(it) }
            if (start < 0) {
                break
            }
            // Adds the leading neighbour unless the previous run already added it as its trailing
            // one; e.g. a run ending at end=5 adds point 5 and sets index=5, and if the next start
            // is 6, then 5 > 5 fails and point 5 is not repeated.
            if (start > 0 && (visible.isEmpty() || start - 1 > index)) {
                visible.add(points[start - 1])
            }
            var end = series.indexOfFirstFrom(start) { !viewport.contains(it) }
            val endExclusive: Int
            // When no later point leaves the viewport, the run reaches the end of the series, so
            // it has no trailing neighbour.
            if (end == -1) {
                end = points.size
                endExclusive = points.size
            } else {
                // Includes the first outside point as the run's trailing neighbour.
                endExclusive = end + 1
            }
            visible.addAll(points.subList(start, endExclusive))
            // The scan resumes at that outside point, which cannot become the next start because
            // it failed the containment test.
            index = end
        }

        // user-space → display-space
        val displayPoints = visible.map {
            LinePoint(it, it.toRendererSpace(chartContext))
        }

        val shadowBrush = renderer.shadowBrushGradient
        val lineBrush = renderer.lineBrush
        val strokeStyle = renderer.strokeStyle
        val strokeWidth = renderer.strokeWidth

        // display-space
        val fillPath = Path()
        if (displayPoints.isNotEmpty()) {
            if (displayPoints.size > 1) {
                // The windows of two are used only for their side effects: each neighbouring pair
                // adds its area strip to fillPath.
                displayPoints.windowed(2, transform = PathDrawer(fillPath, clip, strokeWidth))
            } else if (displayPoints.last().chartPoint.isValid) {
                addTerminators(fillPath, clip, displayPoints.last(), strokeWidth)
            }
        }
        clip.drawPath(fillPath, shadowBrush)

        // display-space
        val linePath = Path()
        // Each adjacent pair becomes its own moveTo/lineTo subpath, including the pair that joins
        // one run's trailing neighbour to the next run's leading neighbour.
        displayPoints.windowed(2) { segment ->
            linePath.moveTo(segment[0].rendererPoint.x, segment[0].rendererPoint.y)
            linePath.lineTo(segment[1].rendererPoint.x, segment[1].rendererPoint.y)
        }
        linePath.close()
        clip.drawPath(linePath, lineBrush, style = strokeStyle)

        // One hit area per used point, including neighbours outside the viewport, each using the
        // number 20 from 20.dp as its radius.
        return buildList {
            displayPoints.forEach { point ->
                add(
                    HitArea.Circle(
                        data = point.chartPoint,
                        labelAnchorX = point.rendererPoint.x,
                        labelAnchorY = point.rendererPoint.y,
                        center = Offset(point.rendererPoint.x, point.rendererPoint.y),
                        radius = 20.dp.value
                    )
                )
            }
        }

    }
}

// Index of the first point at or after startIndex matching the predicate, or -1.
private inline fun PainPerSession.indexOfFirstFrom(
    startIndex: Int,
    predicate: (DataPoint2<*>) -> Boolean
): Int {
    // The caller's loop keeps startIndex below the size, and an empty series never reaches this
    // call because that loop does not run.
    require(startIndex < points.size) { "Index out of bounds $startIndex, size: ${points.size}" }
    require(startIndex >= 0) { "Index cannot be negative." }
    for (index in startIndex until points.size) {
        if (predicate(this[index])) {
            return index
        }
    }
    return -1
}
