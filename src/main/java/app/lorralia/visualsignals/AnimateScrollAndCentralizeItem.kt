package app.lorralia.visualsignals

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls [listState] so that the item at [index] ends up in the middle of the viewport. An item
 * that is not laid out yet is first brought into view, then centred once its size is known.
 */
internal suspend fun animateScrollAndCentralizeItem(listState: LazyListState, index: Int) {
    val layoutInfo = listState.layoutInfo
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (item == null) {
        listState.animateScrollToItem(index)
        val placed = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
        val viewport = listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset
        listState.animateScrollBy((placed.offset + placed.size / 2 - viewport / 2).toFloat())
        return
    }
    val viewport = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
    listState.animateScrollBy((item.offset + item.size / 2 - viewport / 2).toFloat())
}
