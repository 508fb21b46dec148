/*
 * Draws one gradient circle whose offset is read from two State<Float> values on every call, so an
 * animation can move it without building a new object. The canvas is shifted by that offset, the
 * circle is drawn around the scope's center, and the shift is undone in finally so later drawing
 * in the same scope sees the original transform.
 */
package app.ui.shimmer

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerBottomDraw (
    private val offsetXState: State<Float>,
    private val offsetYState: State<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val radius: Float
    ) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {

        val startColor = startColor
        val endColor = endColor
        val radius = radius

        val x = offsetXState.value
        val y = offsetYState.value

        scope.drawContext.transform.translate(x, y)
        try {
            // The Long colors are read as Color's packed ULong value, not as ARGB ints; the
            // gradient runs corner to corner, solid before 20% and after 80%.
            val brushBottom = Brush.linearGradient(
                colorStops = *arrayOf(
                    0.2f to Color(startColor.toULong()),
                    0.8f to Color(endColor.toULong())
                )
            )
            scope.drawCircle(
                brush = brushBottom,
                radius = radius,
                alpha = 0.6f
            )
        } finally {
            scope.drawContext.transform.translate(-x, -y)
        }
    }
}
