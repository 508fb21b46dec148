/*
 * Builds the wheel's lazy list body. It passes toggles.size entries to lazyListScope.e, each drawn
 * by one shared ToggleItemContent wrapped in a ComposableLambda.
 */
package app.ui.composables

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda


class ToggleListContent(
    val itemHeight: Float,
    val selectedIndex: State<*>,
    val toggles: List<*>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope): Unit {
        val toggles = this.toggles
        val size = toggles.size
        // A single item content object is created per invoke and serves every index.
        val itemContent = ToggleItemContent(itemHeight, selectedIndex, toggles, coroutineScope, listState)
        val content = ComposableLambda(-466091309, itemContent, true)
        lazyListScope.e(size, null, v0.B_2.a, content)
        return Unit
    }
}
