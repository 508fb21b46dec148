package app.workout3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a progress indicator bar on the canvas.
 *
 * The bar spans the full canvas height and is anchored either at the left or at the right edge.
 * Its width is the canvas width multiplied by the fraction value.
 *
 * @property fractionProvider Callback that returns the progress fraction
 * @property reversed If true, the bar is anchored at the left edge; if false, at the right edge
 * @property strokeWidth Corner radius of the rounded bar
 * @property color Color to use for the progress bar
 */
class ProgressBarDrawer(
    private val fractionProvider: Function0<Number>,
    private val reversed: Boolean,
    private val strokeWidth: Float,
    private val color: Color
) : Function1<DrawScope, Unit> {

    /**
     * The provider is read on every draw, so progress changes show without rebuilding this drawer.
     */
    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width

        // Calculate progress width based on fraction
        val progress = fractionProvider().toFloat()
        // The fraction is used as given, with no clamping. For example, width 200 at 0.25 gives
        // 50, placed at x 0 when reversed or at x 150 otherwise.
        val progressWidth = canvasWidth * progress

        // Draw progress indicator as a rounded rect
        canvas.drawRoundRect(
            color = color,
            topLeft = Offset(if (reversed) 0f else canvas.size.width - progressWidth, 0f),
            size = Size(progressWidth, canvas.size.height),
            cornerRadius = CornerRadius(strokeWidth, strokeWidth)
        )
    }
}
