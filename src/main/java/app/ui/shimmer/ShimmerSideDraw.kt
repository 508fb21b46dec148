/*
 * Draws one gradient circle like the bottom variant, but only its vertical position animates. The
 * x offset comes from a fixed Long set at construction, and y is read from State on each call. The
 * translation is undone in finally so the scope's transform is left as it was found.
 */
package app.ui.shimmer

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerSideDraw (
    private val offsetX: Long,
    private val offsetYState: State<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val radius: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {

        val startColor = startColor
        val endColor = endColor

        val radius = radius

        // x is stored in the upper 32 bits of the packed offset
        val x = Float.fromBits((offsetX shr 32).toInt())
        // The lower 32 bits of offsetX are never read, and only y can change between frames.
        val y = offsetYState.value

        scope.drawContext.transform.translate(x, y)

        try {
            val sideBrush = Brush.linearGradient(
                colorStops = *arrayOf(
                    0.2f to Color(startColor.toULong()),
                    0.8f to Color(endColor.toULong())
                )
            )
            scope.drawCircle(
                brush = sideBrush,
                radius = radius,
                alpha = 0.6f
            )

        } finally {
            scope.drawContext.transform.translate(-x, -y)
        }
    }
}
