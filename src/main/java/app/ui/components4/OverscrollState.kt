/*
 * Tracks a collapse offset between 0 and -limit that is driven by nested scrolling. Upward scroll
 * moves it toward -limit before the child scrolls. Downward scroll the child leaves unused moves
 * it back toward 0. Neither callback reports consumption, so the child always gets the full delta.
 */
package app.ui.components4

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.ui.dimens11.Dimens

class OverscrollState {
    /**
     * limit is the raw number of Dimens.scrollLimit, and scroll deltas are added to the offset
     * directly.
     */
    val limit = Dimens.scrollLimit.value
    val offset = mutableFloatStateOf(0f)
    /**
     * coerceIn returns exactly -limit when it clamps, so this exact comparison holds once fully
     * collapsed.
     */
    val isAtLimit by derivedStateOf { offset.floatValue == -limit }

    val scrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Upward drags have negative y. Example: with limit 50 and offset -40, a y of -30
            // gives -70, which is coerced to -50.
            if (available.y >= 0 || offset.floatValue == -limit) return Offset.Zero
            offset.floatValue = (offset.floatValue + available.y).coerceIn(-limit, 0f)
            return Offset.Zero
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Only downward scroll left over after the child, such as at a list's top, restores
            // the offset. Example: -50 plus 20 gives -30.
            if (available.y <= 0 || offset.floatValue == 0f) return Offset.Zero
            offset.floatValue = (offset.floatValue + available.y).coerceIn(-limit, 0f)
            return Offset.Zero
        }
    }
}
