package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Next-step handler shared by every wizard page.
 */
class PageNextContinuation(
    private val isPagerZeroIndex: Boolean,
    private val onVideoStatus: (VideoPlayedStatus) -> Unit,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val pagerState: PagerState
) : (VideoPlayedStatus) -> Any {
    // On the last page the status is handed on; elsewhere the page change is launched in the scope
    override fun invoke(isVideoFullPlayed: VideoPlayedStatus): Any {
        if (isPagerZeroIndex) {
            onVideoStatus(isVideoFullPlayed)
            return Unit
        }
        // Returns the launched Job. The list is reset to the top before the pager animates one
        // page forward, and both run in order in the same coroutine.
        return scope.launch {
            lazyListState.scrollToItem(0)
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

/** Moves the wizard to the next page and scrolls its list back to the top. */
internal suspend fun onNextPageClick(
    currentProgress: MutableIntState,
    lazyListState: LazyListState
) {
    // No upper bound is checked here, so callers must not advance past the last step.
    currentProgress.value = currentProgress.value + 1
    lazyListState.scrollToItem(0, 0)
}
