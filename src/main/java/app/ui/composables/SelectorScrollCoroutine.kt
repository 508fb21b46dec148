/*
 * Jumps without animation so the given item becomes the first visible one.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyListState

suspend fun SelectorScrollCoroutine(
    listState: LazyListState,
    index: Int
) {
    listState.scrollToItem(index, 0)
}
