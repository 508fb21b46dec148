/*
 * Jumps a lazy list back to its first item without animation, and skips the call when that item is
 * already the first one visible.
 */
package app.ui.pages

import androidx.compose.foundation.lazy.LazyListState

internal class MessageListScroller(
    private val listState: LazyListState,
) {

    suspend fun scrollToLatest() {
        if (listState.firstVisibleItemIndex > 0) {
            listState.scrollToItem(index = 0)
        }
    }
}
