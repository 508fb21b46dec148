/*
 * Draws two gradient circles per call, each at its own offset read from State, so both can animate
 * independently. Each circle gets its own translate, draw and reverse translate. The finally
 * blocks restore the transform before the second shift, so the two offsets never add up. Both use
 * the same colors but different stops and radii.
 */
package app.ui.shimmer

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerTopDraw(
    private val offsetXState: State<Float>,
    private val offsetYState: State<Float>,
    private val startXState: State<Float>,
    private val startYState: State<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val radiusTop: Float,
    private val radiusBottom: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val startColor = startColor
        val endColor = endColor
        val radiusTop = radiusTop
        val radiusBottom = radiusBottom

        val x = offsetXState.value
        val y = offsetYState.value

        scope.drawContext.transform.translate(x, y)
        try {
            // Stops at 0.35 and 0.55 squeeze the color change into a narrow diagonal band near the
            // middle.
            val topGradient = Brush.linearGradient(
                colorStops = *arrayOf(
                    0.35f to Color(startColor.toULong()),
                    0.55f to Color(endColor.toULong())
                )
            )
            scope.drawCircle(
                brush = topGradient,
                radius = radiusTop,
                alpha = 0.6f
            )
        } finally {
            scope.drawContext.transform.translate(-x, -y)
        }

        // This second position comes from separate states and is applied from the untranslated
        // origin.
        val bx = startXState.value
        val by = startYState.value

        scope.drawContext.transform.translate(bx, by)
        try {
            // Starts changing at 0 and finishes at 0.7, a wider, softer blend than the top circle.
            val bottomGradient = Brush.linearGradient(
                colorStops = *arrayOf(
                    0.0f to Color(startColor.toULong()),
                    0.7f to Color(endColor.toULong())
                )
            )
            scope.drawCircle(
                brush = bottomGradient,
                radius = radiusBottom,
                alpha = 0.6f
            )
        } finally {
            scope.drawContext.transform.translate(-bx, -by)
        }
    }
}
