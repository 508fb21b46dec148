package app.compose.page

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the list back to its first item.
class ResetLazyListAction(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState
) : () -> Unit {

    override fun invoke() {
        // scrollToItem suspends, so it runs in a coroutine from the given scope.
        scope.launch {
            lazyListState.scrollToItem(0, 0)
        }
    }
}
