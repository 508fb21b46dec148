package chat.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.callbacks2.MultiActionSupplier

/**
 * Calls [onScrollToBottom] once the observed index settles within ten items of the
 * end of the list.
 */
suspend fun ListBottomReachedEffect(
    atBottomState: State<Int?>,
    lazyListState: LazyListState,
    onScrollToBottom: () -> Unit
) {
    work.unfinished.S_2.l(
        work.unfinished.S_2.m(
            Al.a_2.q(MultiActionSupplier(atBottomState, 4))
        ),
        300L
    ).collect { value ->
        val index = value as Int?
        if (index != null && index >= lazyListState.j().f() - 10) {
            // The threshold is re-read for each value. If lazyListState.j().f() returns 25, index
            // 15 and above trigger.
            onScrollToBottom()
        }
    }
}
