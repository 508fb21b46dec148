package app.dialog

import S0.t0_2
import app.selectorwheel.TextSource

/**
 * Replaces the whole list. An empty list makes ItemListContent show EmptyListItem.
 */
suspend fun loadItemsEffect(
    itemsState: t0_2<List<TextSource>>,
    items: List<TextSource>
) {
    itemsState.value = items
}
