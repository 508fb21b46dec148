/*
 * ProgressDrawer is a draw callback that fills a rounded bar whose width is the available width
 * times the current progress. It reads progress on every draw, so the bar follows the value
 * without being rebuilt.
 */
package app.player.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ProgressDrawer(
    private val progress: () -> Float,
    private val reverse: Boolean,
    private val strokeWidth: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) = with(canvas) {
        val width = size.width
        val height = size.height
        // For example, a width of 200 and a progress of 0.25 give a bar width of 50.
        val barWidth = width * progress()
        // Bar grows from the left edge when reverse is set, otherwise from the right edge.
        val x = if (reverse) 0f else width - barWidth
        // With reverse false and the numbers above, x is 150, so the bar spans 150 to 200.
        drawRoundRect(
            color = color,
            topLeft = Offset(x, 0f),
            size = Size(barWidth, height),
            cornerRadius = CornerRadius(strokeWidth, strokeWidth)
        )
    }
}
