/*
 * Draws a stepped slider track as a row of rectangles, one per gap between consecutive values,
 * separated by tickPadding. Only the outer ends of the row are rounded, by tickSize. The class
 * implements a fifteen-argument function type, and it reads range mode from the constructor flag
 * or the shared state on each draw.
 */
package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class TickDrawer(
    val tickSize: Float,
    val reversedState: MutableState<Boolean>,
    val reversed: Boolean
) : Function15<
        DrawScope,
        Offset,
        Offset,
        Offset,
        Offset,
        Float,
        Float,
        List<Float>,
        Float,
        Float,
        Float,
        Color,
        Color,
        Color,
        Color,
        Unit> {

    override fun invoke(
        drawScope: DrawScope,
        sliderPosition: Offset,
        sliderSize: Offset,
        sliderStartX: Offset,
        thumbPosition: Offset,
        startFraction: Float,
        endFraction: Float,
        values: List<Float>,
        tickPadding: Float,
        trackPadding: Float,
        trackHeight: Float,
        inactiveTickColor: Color,
        activeTickColor: Color,
        disabledActiveTickColor: Color,
        disabledInactiveTickColor: Color
    ) {
        // Each segment gets an equal share of the usable width minus the gap. With width 300,
        // trackPadding 10, five values and tickPadding 4 this gives 280 / 4 - 4 = 66, so segments
        // start at 10, 80, 150 and 220, and the last one ends at 286.
        val tickDistance = (drawScope.size.width - trackPadding * 2f) / (values.size - 1) - tickPadding
        val totalNumberOfTicks = values.size
        val lastIndex = totalNumberOfTicks - 1

        val tickPath = Path()

        var xValue = 0f

        for (index in 0 until lastIndex) {
            val tickColor = when {
                // A segment turns active once the thumb passes its midpoint, and only in range
                // mode.
                thumbPosition.x > tickDistance / 2 + xValue + trackPadding && (reversed || reversedState.value) -> activeTickColor
                else -> inactiveTickColor
            }

            val left = trackPadding + xValue
            val top = drawScope.center.y - trackHeight / 2f
            val right = left + tickDistance
            val bottom = drawScope.center.y + trackHeight / 2f

            // Only the outer ends of the first and last segments are rounded
            var startRadius = CornerRadius(tickSize, tickSize)
            val endRadius: CornerRadius
            // startRadius rounds the left corners and endRadius rounds the right ones.
            when (index) {
                0 -> {
                    endRadius = CornerRadius.Zero
                }

                // This is the last segment. With only two values, index 0 matches the first
                // branch, so only its left end is rounded.
                totalNumberOfTicks - 2 -> {
                    endRadius = startRadius
                    startRadius = CornerRadius.Zero
                }

                else -> {
                    endRadius = CornerRadius.Zero
                    startRadius = CornerRadius.Zero
                }
            }

            tickPath.addRoundRect(
                RoundRect(left, top, right, bottom, startRadius, endRadius, endRadius, startRadius)
            )
            drawScope.drawPath(tickPath, tickColor)

            xValue = tickPadding + tickDistance + xValue
            // Cleared so that the next segment's path holds only its own rectangle and color.
            tickPath.reset()
        }
        tickPath.close()
    }
}
