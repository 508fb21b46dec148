/*
 * Emits a single layout node whose modifier is Modifier.height(padding) passed with 1.0f through
 * item.c, unless the composer skips the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pair

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.emitLayoutNode
class SpacerItemContent(val padding: Float) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Same bit fill-in as in RowItemContent: bit 2 or 4 is set from composer.changedInstance(item) when mask
        // 6 is empty.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(item) != false) 4 else 2
        }
        // Changed 16 with an unchanged item yields dirty 18 and a false test; changed 0 yields
        // dirty 2 and a true one.
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            emitLayoutNode(
                composer,
                item.c(
                    Modifier.height(padding),
                    1.0f
                )
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
