/*
 * Tracks scroll direction for a LazyListState. The previous index and offset start at the list's
 * initial position, and direction comes from DispatchAction kind 0, which updates them.
 */
package app.ui.practice

import androidx.compose.foundation.lazy.LazyListState
import state.derivedState

class ScrollTracker(
    val lazyListState: LazyListState
) {
    var previousScrollOffset = lazyListState.firstVisibleItemScrollOffset
    var previousIndex = lazyListState.firstVisibleItemIndex

    val direction = derivedState(
        DispatchAction(
            target = this,
            kind = 0,
        )
    )
}
