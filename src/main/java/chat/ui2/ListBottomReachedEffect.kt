package chat.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Calls [onScrollToBottom] once the observed index settles within ten items of the
 * end of the list.
 */
suspend fun ListBottomReachedEffect(
    atBottomState: State<Int?>,
    lazyListState: LazyListState,
    onScrollToBottom: () -> Unit
) {
    snapshotFlow { atBottomState.value }
        .distinctUntilChanged()
        .debounce(300L)
        .collect { value ->
        val index = value as Int?
        if (index != null && index >= lazyListState.layoutInfo.totalItemsCount - 10) {
            // The threshold is re-read for each value. If the list holds 25 items, index
            // 15 and above trigger.
            onScrollToBottom()
        }
    }
}
