/*
 * A lazy-list item lambda that wraps BottomSheetContent, built from contentLambda, callbacks and
 * onAction, and passes it to BottomSheetHost together with the visible flag. When the composer
 * reports nothing to run, the item skips its group instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import animation.BottomSheetHost
import sheet.BottomSheetState
import app.textfield.TextFieldValidationState

class ContentItem(val callbacks: TextFieldValidationState, val onAction: (BottomSheetState) -> Unit, val contentLambda: BottomSheetState, val visible: Boolean) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
            val content = a1.j_2.c(-546535785, BottomSheetContent(this.contentLambda, this.callbacks, this.onAction), p2)
            BottomSheetHost(this.visible, null, null, null, null, content, p2, 196608, 30)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
