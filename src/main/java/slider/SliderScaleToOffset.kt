/*
 * Turns a value in range into a position between 0 and maxOffset.
 */
package slider

import androidx.compose.ui.util.lerp

class SliderScaleToOffset(
    private val range: ClosedFloatingPointRange<Float>,
    private val maxOffset: Float
) : Function1<Float, Float> {
    override fun invoke(value: Float): Float {
        val start = range.start
        val length = range.endInclusive - start
        // A zero-length range gives 0, and values outside are clamped; e.g. range 0..10 and value
        // 15 give maxOffset.
        val normalized = (if (length == 0.0f) 0.0f else (value - start) / length).coerceIn(0.0f, 1.0f)
        return lerp(0.0f, maxOffset, normalized)
    }
}
