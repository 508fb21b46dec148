package app.ui.components4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import app.ui.scroll.reEnableScrolling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.collapsingHeightEffect(
    heightState: State<Dp>,
    expandedHeight: Dp,
    collapsedHeight: Dp,
    lazyListState: LazyListState
) {
    // Suspends for as long as the calling coroutine lives, and launches a separate job on every
    // height change.
    snapshotFlow { heightState.value }
        .collect { height ->
            when {
                // Heights are compared exactly. Scrolling is never locked: a lock would also stop
                // the nested scroll that moves the header. When the height rests on either limit,
                // the scroll in flight is ended there.
                height != collapsedHeight && height != expandedHeight -> Unit
                else ->
                {
                    launch {
                        lazyListState.reEnableScrolling()
                    }
                }
            }
        }
}
