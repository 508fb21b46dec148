package app.dialog

import S0.t0_2
import app.selectorwheel.TextSource
import v0.C_2

/**
 * Builds the list rows from a snapshot of itemsState.
 */
class ItemListContent(
    private val itemsState: t0_2<List<TextSource>>,
    private val title: String?,
    private val queryState: t0_2<String>,
    private val selectedItem: TextSource?,
    private val onDismiss: () -> Unit,
    private val onItemSelected: (TextSource) -> Unit
) : (C_2) -> Unit {

    override fun invoke(scope: C_2) {
        // The list is read once, so the count and the index lambda see the same list.
        val itemList = itemsState.value
        if (itemList.isNotEmpty()) {
            scope.e(
                itemList.size,
                null,
                { index: Int -> itemList.getOrNull(index) ?: "" },
                a1.i_2(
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
            // An empty list shows EmptyListItem.content instead of rows.
            C_2.a(scope, null, EmptyListItem.content, 3)
        }
    }
}
