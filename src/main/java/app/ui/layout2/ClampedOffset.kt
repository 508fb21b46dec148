/*
 * Keeps a vertical offset that follows nested scrolling, clamped to zero through maxOffset, and
 * exposes it and an atEnd flag as Compose state.
 */
package app.ui.layout2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

public class ClampedOffset(
    maxOffsetValue: Float,
    dimensionValue: Float,
) {
    /**
     * This is the excess of maxOffsetValue over dimensionValue, floored at zero: 300 and 100 give
     * 200.
     */
    public val maxOffset: Float = run {
        val diff: Float = maxOffsetValue - dimensionValue
        if (diff < 0.0f) 0.0f else diff
    }

    public val atEnd: MutableState<Boolean> = mutableStateOf(false)

    public val animatable: MutableFloatState = mutableFloatStateOf(0.0f)

    // Consumes nothing; only mirrors the vertical scroll delta into an offset clamped to [0, maxOffset]
    public val nestedScroll: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            // Going from offset 200 with y = 50 gives 150. atEnd is true whenever the offset is
            // below maxOffset.
            val newOffset: Float = (animatable.floatValue + -available.y).coerceIn(0.0f, maxOffset)
            atEnd.value = newOffset < maxOffset
            animatable.floatValue = newOffset
            return Offset.Zero
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            return Offset.Zero
        }
    }

    init {
        // atEnd is still false here, so the offset always starts at maxOffset.
        if (!atEnd.value) {
            animatable.floatValue = maxOffset
        }
    }
}
