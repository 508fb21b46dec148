package app.chat.ui

import lazylist.LazyListState
import pager.ComposeState

/** Moves the wizard to the next page and scrolls its list back to the top. */
internal suspend fun onNextPageClick(
    currentProgress: ComposeState,
    lazyListState: LazyListState
) {
    // No upper bound is checked here, so callers must not advance past the last step.
    currentProgress.setCurrentProgress(currentProgress.value + 1)
    lazyListState.scrollToItem(0, 0)
}
