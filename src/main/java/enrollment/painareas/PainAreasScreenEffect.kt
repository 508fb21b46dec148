/*
 * Scrolls the pain-area list back to its first item when the visible flag is set, then clears the
 * flag.
 */
package enrollment.painareas

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PainAreasScreenEffect(private val visible: MutableState<Boolean>,
                                     private val scope: CoroutineScope,
                                     private val scrollState: LazyListState) {
    suspend operator fun invoke() {
        if (visible.value) {
            scope.launch {
                scrollState.scrollToItem(0, 0)
            }
            // The flag is cleared right away, before the launched scroll finishes.
            visible.value = false
        }
    }
}
