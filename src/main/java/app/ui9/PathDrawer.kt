/*
 * Serves as the window transform that adds, for a pair of neighbouring line points, the area
 * between their segment and the bottom of the draw scope to a shared path. It then adds
 * terminators when the end point is valid. Every call appends to the same path, so the strips
 * build up in the order the windows are visited.
 */
package app.ui9

import androidx.compose.ui.graphics.Path
import app.drawing.addTerminators

internal class PathDrawer(
    private val path: Path,
    private val context: DelegatingDrawScope,
    private val strokeWidth: Float
) : (List<LinePoint>) -> Unit {

    override fun invoke(points: List<LinePoint>) {
        val size = context.drawScope.size

        // -----------------------------
        // Area under a segment of valid points
        // -----------------------------
        if (points.isEmpty() || points.all { it.chartPoint.isValid }) {
            // Traces down from the first point to the bottom edge, across to below the second
            // point, then up to it.
            path.moveTo(points[0].rendererPoint.x, points[0].rendererPoint.y)

            // bottom-left
            path.lineTo(points[0].rendererPoint.x, size.height)

            // bottom-right
            path.lineTo(points[1].rendererPoint.x, size.height)

            path.lineTo(points[1].rendererPoint.x, points[1].rendererPoint.y)
        }

        // -----------------------------
        // Terminator for a valid end point
        // -----------------------------
        if (points.last().chartPoint.isValid) {
            addTerminators(path, context, points.last(), strokeWidth)
        }
    }
}
