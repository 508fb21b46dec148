/*
 * Draws one row of the item list for a given index and reuses a remembered click handler across
 * recompositions. The row's item and text come from items at that index, and the query comes from
 * queryState. The click action is an ItemClickAction, so one click both dismisses and reports the
 * item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.selectorwheel.TextSource
import obvera.formatWith
import obvera.withTag
class ItemRowContent(
    private val items: List<TextSource>,
    private val title: String?,
    private val queryState: MutableState<String>,
    private val selectedItem: TextSource?,
    private val onDismiss: () -> Unit,
    private val onItemSelected: (TextSource) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The bits under 6 and 0x30 of changed carry the state of itemScope and index; when the
        // caller leaves them unset, the composer fills them in. Example: changed is 0 and neither
        // value changed, so dirty becomes 2, then 18; 18 masked by 0x93 is 18, not 146, so the row
        // executes.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // items.get throws for an index outside items, so index must lie within the list size.
            val item = items.get(index)
            composer.startReplaceGroup(-2126705750)
            composer.startReplaceGroup(347038585)
            val tag = if (title != null) formatWith(title, index) else null
            val modifier = withTag(Modifier, tag)
            val text = item.text
            val query = queryState.value
            val actionKeysChanged = composer.changedInstance(onDismiss) or composer.changedInstance(onItemSelected) or composer.changed(item)
            var clickAction = composer.rememberedValue()
            // A new click action is made only when onDismiss, onItemSelected or item changed, or
            // when z() returns Composer.Empty.
            if (actionKeysChanged || clickAction == Composer.Empty) {
                clickAction = ItemClickAction(
                    onDismiss = onDismiss,
                    onItemSelected = onItemSelected,
                    item = item
                )
                composer.updateRememberedValue(clickAction)
            }
            renderItemRow(
                modifier,
                text,
                item,
                query,
                0L,
                0L,
                0L,
                0L,
                selectedItem,
                clickAction as () -> Unit,
                composer,
                0
            )
            // Closes the two replace groups opened above, the inner one first.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
