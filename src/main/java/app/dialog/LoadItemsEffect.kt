/*
 * Replaces the value held by itemsState with the given items list.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import app.selectorwheel.TextSource

suspend fun loadItemsEffect(
    itemsState: MutableState<List<TextSource>>,
    items: List<TextSource>
) {
    itemsState.value = items
}
