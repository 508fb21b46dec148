package app.ui.scroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.awaitCancellation

/** Blocks user scrolling of the list until the calling coroutine is cancelled or scrolling is re-enabled. */
suspend fun LazyListState.disableScrolling() {
    scroll(scrollPriority = MutatePriority.PreventUserInput) { awaitCancellation() }
}

/** Ends a [disableScrolling] block, which a new scroll of the same priority cancels. */
suspend fun LazyListState.reEnableScrolling() {
    scroll(scrollPriority = MutatePriority.PreventUserInput) { }
}
