/*
 * Item click handler: each invoke calls onDismiss first, then passes the bound item to
 * onItemSelected.
 */
package app.dialog

import app.selectorwheel.TextSource

class ItemClickAction(
    private val onDismiss: () -> Unit,
    private val onItemSelected: (TextSource) -> Unit,
    private val item: TextSource
) : () -> Unit {

    override fun invoke() {
        onDismiss()
        onItemSelected(item)
    }
}
