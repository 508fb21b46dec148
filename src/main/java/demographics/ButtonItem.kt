/*
 * A lazy-list item body that wraps FindReferences, built from the selection, click callback and
 * focus manager, and passes it with isVisible to k0.G_2.e. Every value is a constructor val, so
 * changing visibility or the callback takes a new ButtonItem.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import selection.SelectionState

class ButtonItem(
    val selection: SelectionState,
    val onClick: Function1<*, *>,
    val focusManager: FocusManager,
    val isVisible: Boolean,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val composableLambda =
                a1.j_2.c(236868379, FindReferences(selection, onClick, focusManager), composer)
            k0.G_2.e(isVisible, null, null, null, null, composableLambda, composer, 196608, 30)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
