package app.ui.components4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a circle centred horizontally whose lowest point touches the bottom of the drawn area.
 */
class DrawShadow(
    val startDp: Dp,
    val sizeDp: Dp,
    val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The radius equals startDp.
            val circleInBetweenSpacing = startDp.toPx()
            // Centred only when sizeDp equals the drawn width.
            val cx = (sizeDp / 2).toPx()
            // This is size.height − radius in px, so the lowest point lands on the bottom edge.
            // Example: radius 800dp, height 50dp gives a centre at −750dp, and the bottom is at
            // 50dp.
            val cy = -(startDp - size.height.toDp()).toPx()
            drawCircle(
                color = color,
                radius = circleInBetweenSpacing,
                center = Offset(cx, cy)
            )
        }
    }
}
