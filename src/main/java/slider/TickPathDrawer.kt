/*
 * Draws the slider track as separate rounded rectangles, one for each gap between neighbouring
 * tick fractions, rather than as one bar. Each segment becomes active once the thumb centre passes
 * its midpoint, but only if reversed is true or the shared enabled state currently holds true.
 * Segments advance from left to right, inset on both sides and vertically centred at trackHeight.
 */
package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The class implements the tickDrawer function type, so an instance can be passed as tickDrawer.
 * enabled is read on each draw.
 */
class TickPathDrawer(
    val spacing: Float,
    val enabled: MutableState<Boolean>,
    val reversed: Boolean
) : (DrawScope, Offset, Offset, Offset, Offset, Float, Float, List<Float>, Float, Float, Float, Color, Color, Color, Color) -> Unit {
    override fun invoke(
        drawScope: DrawScope,
        trackStart: Offset,
        trackEnd: Offset,
        activeTrackEnd: Offset,
        thumbCenter: Offset,
        startFraction: Float,
        endFraction: Float,
        tickFractions: List<Float>,
        segmentGap: Float,
        horizontalInset: Float,
        trackHeight: Float,
        inactiveColor: Color,
        activeColor: Color,
        inactiveTickColor: Color,
        activeTickColor: Color
    ) {
        val thumbX = thumbCenter.x
        val width = drawScope.size.width
        // Width 220, inset 10, five ticks and gap 4 give 200 / 4 - 4 = 46. With fewer than two
        // ticks the loop runs zero times.
        val segmentWidth = (width - horizontalInset * 2) / (tickFractions.size - 1) - segmentGap
        val size = tickFractions.size
        // One Path is reused for all segments and reset after each draw so shapes don't pile up.
        val path = Path()
        var x = 0f

        // One rounded segment between each pair of neighbouring ticks
        for (index in 0 until size - 1) {
            // With the numbers above, the first segment turns active when thumbX exceeds 10 + 23 =
            // 33.
            val color = if (thumbX > segmentWidth / 2 + x + horizontalInset && (reversed || enabled.value)) activeColor else inactiveColor
            // With the numbers above, the second segment spans 56 to 106.
            val left = if (index == 0) horizontalInset + x else x - segmentGap + horizontalInset
            val halfHeight = trackHeight / 2
            val top = drawScope.center.y - halfHeight
            val right = horizontalInset + x + segmentWidth
            val bottom = drawScope.center.y + halfHeight
            val cornerRadius = CornerRadius(spacing, spacing)
            // Only the outer ends of the first and last segments are rounded
            val startRadius: CornerRadius
            val endRadius: CornerRadius
            when (index) {
                0 -> {
                    startRadius = cornerRadius
                    endRadius = CornerRadius.Zero
                }

                // With exactly two ticks, index 0 matches the first branch, so the single segment
                // is rounded only on its left.
                size - 2 -> {
                    startRadius = CornerRadius.Zero
                    endRadius = cornerRadius
                }

                else -> {
                    startRadius = CornerRadius.Zero
                    endRadius = CornerRadius.Zero
                }
            }
            // RoundRect takes the corners top-left, top-right, bottom-right, bottom-left, so
            // startRadius rounds both left corners and endRadius both right corners.
            path.addRoundRect(RoundRect(left, top, right, bottom, startRadius, endRadius, endRadius, startRadius))
            drawScope.drawPath(path, color)
            x = segmentGap + segmentWidth + x
            path.reset()
        }
        path.close()
    }
}
