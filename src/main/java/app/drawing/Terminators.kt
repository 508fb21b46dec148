package app.drawing

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.LinePoint

/**
 * Extends the area under a line chart by half a stroke on each side of [point], down to the bottom
 * of [scope], so the fill also covers the line's round cap at an end point.
 */
fun addTerminators(path: Path, scope: DrawScope, point: LinePoint, strokeWidth: Float) {
    val x = point.rendererPoint.x
    path.addRect(Rect(x - strokeWidth / 2, point.rendererPoint.y, x + strokeWidth / 2, scope.size.height))
}
