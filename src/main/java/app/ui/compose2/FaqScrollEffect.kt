/*
 * Scrolls the FAQ list to the index held in a StateHolder. When that value is a non-null Int, a
 * job is launched on the given scope that waits 350 ms and then jumps to that item with zero
 * offset.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListState
import app.onboarding.ui.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaqScrollEffect(
    private val viewModel: StateHolder,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {
    operator fun invoke() {
        // A null value means there is nothing to scroll to. A non-null value that is not an Int
        // fails this cast.
        val index = viewModel.state.value as Int?
        if (index != null) {
            scope.launch {
                FaqScrollToIndexJob(
                    index = index,
                    listState = listState,
                ).invoke()
            }
        }
    }

    class FaqScrollToIndexJob(
        private val index: Int,
        private val listState: LazyListState,
    ) {
        suspend operator fun invoke() {
            delay(350)
            listState.scrollToItem(index, 0)
        }
    }
}
