/*
 * Converts user-space coordinates to canvas pixels by offsetting from the viewport minimum and
 * scaling each axis, with y flipped.
 */
package app.ui9

import androidx.compose.ui.geometry.Size
import plot.Viewport

data class ChartContext(
    val canvasSize: Size,
    val scaleX: Float,
    val scaleY: Float,
    val viewport: Viewport
) {
    fun toCanvasX(x: Float) = (x - viewport.minX) * scaleX
    fun toCanvasY(y: Float) =
        canvasSize.height - (y - viewport.minY) * scaleY
}
