/*
 * Fills a lazy list from the current value of itemsState, reading it each time the content runs. A
 * non-empty list gets one row per item, each drawn by an ItemRowContent that shares the title,
 * query state, selection and callbacks. An empty list gets the single EmptyListItem content
 * instead.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.selectorwheel.TextSource
class ItemListContent(
    private val itemsState: MutableState<List<TextSource>>,
    private val title: String?,
    private val queryState: MutableState<String>,
    private val selectedItem: TextSource?,
    private val onDismiss: () -> Unit,
    private val onItemSelected: (TextSource) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The value is read once, so the size, the index lambda and the rows all see the same
        // list.
        val itemList = itemsState.value
        if (itemList.isNotEmpty()) {
            scope.e(
                itemList.size,
                null,
                { index: Int -> itemList.getOrNull(index) ?: "" },
                ComposableLambda(
                    2039820996,
                    ItemRowContent(
                        items = itemList,
                        title = title,
                        queryState = queryState,
                        selectedItem = selectedItem,
                        onDismiss = onDismiss,
                        onItemSelected = onItemSelected
                    ),
                    true
                )
            )
        } else {
            LazyListScope.a(scope, null, EmptyListItem.content, 3)
        }
    }
}
