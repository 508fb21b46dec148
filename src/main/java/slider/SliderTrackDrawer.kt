/*
 * Computes the track's two end points and the active segment's end points, then passes them to
 * drawer.c together with the fraction, steps, bounds and the current state values. All four points
 * take their y from the low bits of v1(). When reversed, both ends move in by inset. Under
 * right-to-left layout, start and end swap, so the active segment grows from the right edge.
 */
package slider

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import function.f_2
class SliderTrackDrawer(
    private val reversed: Boolean,
    private val inset: Float,
    private val fraction: Float,
    private val drawer: f_2,
    private val steps: List<Float>,
    private val minValue: Float,
    private val maxValue: Float,
    private val progressState: State<Any>,
    private val colorState: State<Any>,
    private val trackColorState: State<Any>,
    private val thumbColorState: State<Any>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
        // Example: reversed, with inset 10 and width 200, gives x from 10 to 190; otherwise x runs
        // from 0 to 200.
        val startX = if (reversed) inset else 0.0f
        // The width is the float stored in the high 32 bits of c().
        val width = Float.fromBits((drawScope.c() shr 32).toInt())
        val endX = if (reversed) width - inset else width

        // Points are packed with x in the high and y in the low 32 bits
        val leftY = Float.fromBits((drawScope.v1() and 0xffffffffL).toInt())
        val leftPoint = (leftY.toRawBits().toLong() and 0xffffffffL) or (startX.toRawBits().toLong() shl 32)
        val rightY = Float.fromBits((drawScope.v1() and 0xffffffffL).toInt())
        val rightPoint = (endX.toRawBits().toLong() shl 32) or (rightY.toRawBits().toLong() and 0xffffffffL)
        // The swap happens before any lengths are measured, so everything below follows the layout
        // direction.
        val start = if (isRtl) rightPoint else leftPoint
        val end = if (isRtl) leftPoint else rightPoint

        val trackStartX = Float.fromBits((start shr 32).toInt())
        // Under right-to-left this value is negative, so adding trackLength * fraction moves left
        // from the right end.
        val trackLength = Float.fromBits((end shr 32).toInt()) - Float.fromBits((start shr 32).toInt())
        val activeEndY = Float.fromBits((drawScope.v1() and 0xffffffffL).toInt())
        // Example: start x 10, end x 190 and fraction 0.25 give an active end at x 55.
        val activeEnd = (activeEndY.toRawBits().toLong() and 0xffffffffL) or
            ((trackLength * fraction + trackStartX).toRawBits().toLong() shl 32)
        // Multiplying by 0 always leaves the track start, so the active segment begins where the
        // track begins.
        val activeStartX = trackLength * 0.0f + trackStartX
        val activeStartY = Float.fromBits((drawScope.v1() and 0xffffffffL).toInt())
        val activeStart = (activeStartY.toRawBits().toLong() and 0xffffffffL) or
            (activeStartX.toRawBits().toLong() shl 32)

        val startOffset = Offset(start)
        val endOffset = Offset(end)
        val activeStartOffset = Offset(activeStart)
        val activeEndOffset = Offset(activeEnd)

        // The four state values are read at draw time and passed on as Any without conversion.
        drawer.c(
            drawScope,
            startOffset, endOffset, activeStartOffset, activeEndOffset,
            0.0f,
            fraction,
            steps,
            minValue,
            inset,
            maxValue,
            progressState.value,
            colorState.value,
            trackColorState.value,
            thumbColorState.value
        )
    }
}
