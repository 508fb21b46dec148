package app.dialog

import androidx.compose.foundation.lazy.LazyListState


suspend fun scrollToSelectedEffect(
    selectedIndex: Int,
    listState: LazyListState,
) {
    // Keep the selected item near the middle of the visible items where possible
    val visibleItems = listState.layoutInfo.visibleItemsInfo.size
    // Example: 7 visible items with selected index 10 gives half 3 and target 7.
    val halfVisibleItems = visibleItems / 2
    val targetIndex = maxOf(0, selectedIndex - halfVisibleItems)
    if (targetIndex != -1) {
        listState.scrollToItem(targetIndex, 0)
    }
}
