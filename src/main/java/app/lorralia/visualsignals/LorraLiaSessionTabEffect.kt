package app.lorralia.visualsignals

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits briefly, then scrolls so that the item at [safeTargetIndex] is centered.
 */
internal fun CoroutineScope.LorraLiaSessionTabEffect(listState: LazyListState, safeTargetIndex: Int) {
    // launch returns at once, so the caller does not wait for the delay or the scroll.
    launch {
        delay(50)
        animateScrollAndCentralizeItem(listState, safeTargetIndex)
    }
}
