package app.signup.eligibility

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect of the eligibility screen: when [shouldNavigate] is set, scrolls the list back to the top
 * in [scope].
 */
class EligibilityScreenEffect(
    private val shouldNavigate: Boolean,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scroll is launched in scope, not effectScope, so it is not tied to this effect's own
     * coroutine. Nothing happens when shouldNavigate is false.
     */
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (shouldNavigate) {
            scope.launch(block = EligibilityPartialStateEffect(listState))
        }
    }

    /**
     * Scrolls the list to its first item.
     */
    class EligibilityPartialStateEffect(
        private val listState: LazyListState,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(effectScope: CoroutineScope) {
            // Animates to index 0 at offset 0 and suspends until the animation ends or is
            // cancelled.
            listState.animateScrollToItem(0, 0)
        }
    }
}
