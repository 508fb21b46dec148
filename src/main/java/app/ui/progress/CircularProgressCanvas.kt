/*
 * Draws a circular progress ring by passing every argument to drawCircularProgress inside a
 * Compose Canvas draw scope.
 */
package app.ui.progress

import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
@Composable
fun CircularProgressCanvas(
    startAngle: Float,
    strokeWidth: Float,
    sweepAngle: Float,
    trackColor: Long,
    progressColor: Long,
    strokeStyle: Brush,
    diameter: Float,
    strokeCap: Int,
    clockwise: Boolean,
    modifier: Modifier
) {
    // The canvas size comes only from modifier; diameter goes to the draw call and does not size
    // the canvas.
    Canvas(modifier = modifier) {
        drawCircularProgress(
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            strokeWidth = strokeWidth.toFloat(),
            trackColor = trackColor,
            progressColor = progressColor,
            strokeStyle = strokeStyle,
            diameter = diameter,
            strokeCap = strokeCap,
            clockwise = clockwise
        )
    }
}
