package ui.ball

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * State for drawing the floor line.
 *
 * @param floorBrush The brush used to paint the floor.
 */
data class FloorState(
    val floorBrush: Brush
) {
    /**
     * The line spans the full canvas width. heightOffset and lineWidth are in pixels.
     */
    fun drawFloor(drawScope: DrawScope, heightOffset: Float, lineWidth: Float) {
        val canvasWidth = drawScope.size.width
        val canvasHeight = drawScope.size.height
        drawScope.drawLine(
            brush = floorBrush,
            start = Offset(x = 0f, y = canvasHeight - heightOffset),
            end = Offset(x = canvasWidth, y = canvasHeight - heightOffset),
            strokeWidth = lineWidth
        )
    }

}
