/*
 * Watches an index read through StateValueGetter, drops repeats, and tests a value only after 300
 * ms with no newer one.
 */
package chat.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged


/**
 * Calls [onScrollToTop] once the observed index settles at ten or below.
 */
suspend fun ListTopReachedEffect(
    atBottomState: State<Int?>,
    onScrollToTop: () -> Unit
) {
    snapshotFlow(StateValueGetter(atBottomState, 0) as () -> Any?)
        .distinctUntilChanged()
        .debounce(300L)
        .collect { value ->
        val index = value as Int?
        if (index != null && index <= 10) {
            // The bound is inclusive: 10 triggers and 11 does not, and null never does.
            onScrollToTop()
        }
    }
}
