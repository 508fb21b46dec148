package app.ui.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Hands content whether the list is scrolled past threshold: beyond its first item, or that far
 * into it.
 */
@Composable
fun LazyListScrollObserver(lazyListState: LazyListState, threshold: Dp, content: @Composable (Boolean) -> Unit) {
    val thresholdPx = with(LocalDensity.current) { threshold.toPx() }
    val isScrolled = remember(lazyListState, thresholdPx) {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > thresholdPx
        }
    }
    content(isScrolled.value)
}
