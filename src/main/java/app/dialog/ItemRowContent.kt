package app.dialog

import S0.o
import S0.t0_2
import app.selectorwheel.TextSource
import obvera.formatWith
import obvera.withTag
import v0.f_2

class ItemRowContent(
    private val items: List<TextSource>,
    private val title: String?,
    private val queryState: t0_2<String>,
    private val selectedItem: TextSource?,
    private val onDismiss: () -> Unit,
    private val onItemSelected: (TextSource) -> Unit
) : (f_2, Int, o, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: f_2, index: Int, composer: o, changed: Int) {
        var dirty = changed
        // If changed carries no bits under mask 6, itemScope is checked: 4 if it changed, 2 if
        // not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.O(itemScope)) 4 else 2) or changed
        }
        // The same is done for index under mask 0x30: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // The body is skipped only when the masked dirty bits equal 146 (2|16|128).
        if (composer.r(dirty and 1, (dirty and 0x93) != 146)) {
            // List.get throws IndexOutOfBoundsException if index is outside items.
            val item = items.get(index)
            composer.P(-2126705750)
            composer.P(347038585)
            // The tag is null when title is null.
            val tag = if (title != null) formatWith(title, index) else null
            val modifier = withTag(h1.k_2.a_2.a, tag)
            val text = item.text
            val query = queryState.value
            val actionKeysChanged = composer.O(onDismiss) or composer.O(onItemSelected) or composer.C(item)
            var clickAction = composer.z()
            // A new click action is made only when onDismiss, onItemSelected or item changed, or
            // when z() returns o.a_2.a.
            if (actionKeysChanged || clickAction == o.a_2.a) {
                clickAction = ItemClickAction(
                    onDismiss = onDismiss,
                    onItemSelected = onItemSelected,
                    item = item
                )
                composer.s(clickAction)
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
            composer.I()
            composer.I()
        } else {
            composer.H()
        }
    }
}
