/*
 * Supplies a LazyColumn's content: the header comes first, handed a modifier that writes its
 * measured pixel height into the shared float state, and then the remaining items.
 */
package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

class LazyColumnContent(
    val headerContent: LazyListScope.(Modifier) -> Unit,
    val itemsContent: LazyListScope.() -> Unit,
    val scrollState: MutableFloatState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // records the measured height of the header
        val headerModifier = Modifier.onGloballyPositioned { coordinates ->
            scrollState.floatValue = coordinates.size.height.toFloat()
        }
        // The height is recorded only if headerContent actually applies this modifier to something
        // it emits.
        headerContent(lazyColumn, headerModifier)
        itemsContent(lazyColumn)
    }
}
