/*
 * Draws a horizontal progress bar as a callable DrawScope lambda: a full background rectangle,
 * then a progress rectangle over it from the left edge.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressCanvasDrawer(
    private val progressFraction: Float,
    private val backgroundColor: Color,
    private val progressColor: Color,
) : (DrawScope) -> Unit {

    /**
     * The filled width scales linearly: a fraction of 0.25 on a 200px canvas fills 50px.
     */
    override fun invoke(drawScope: DrawScope) {

        val canvasSize = drawScope.size


        // Draw background
        drawScope.drawRect(
            color = backgroundColor,
            size = canvasSize
        )


        // Draw the filled part
        drawScope.drawRect(
            color = progressColor,
            size = Size(canvasSize.width * progressFraction, canvasSize.height)
        )
    }

}
