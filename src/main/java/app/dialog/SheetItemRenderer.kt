/*
 * Renders the entry at a lazy-list index through the caller's content lambda; an index outside
 * items throws.
 */
package app.dialog

import androidx.compose.runtime.Composable

class SheetItemRenderer(
    private val items: List<Any?>,
    private val itemContent: @Composable (Any?) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        itemContent(item)
    }
}
