package chat.ui2

import androidx.compose.foundation.lazy.LazyListState


/**
 * Scrolls the list back to its first item when [atBottomState] is positive.
 */
suspend fun ScrollAnimationEffect(
    atBottomState: Int,
    lazyListState: LazyListState
) {
    // Zero and negative values return without scrolling.
    if (atBottomState <= 0) {
        return
    }
    val x = LazyListState.Companion
    // This scrolls to item 0 with offset 0.
    lazyListState.animateScrollToItem(0, 0)
}
