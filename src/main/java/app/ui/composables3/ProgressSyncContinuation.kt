package app.ui.composables3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Scrolls the pager to the given page when launched.
class ProgressSyncContinuation(private val pagerState: PagerState, private val page: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the animation ends, or until the launching scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }

}
