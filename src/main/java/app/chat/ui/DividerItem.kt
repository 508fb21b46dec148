/*
 * Lazy-list item that, unless recomposition can be skipped, emits a node with a fixed height and
 * then a CardContainer showing the home service error text.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.emitLayoutNode
import app.ui.components.CardContainer
import com.talratix.guarda.R
import kotlin.jvm.functions.Function3
import spacing.Dimens
class DividerItem : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // The height comes from Dimens.spacingHorizontal. This node is emitted first, so the
            // card follows it in emission order.
            emitLayoutNode(
                composer,
                Modifier.height(Dimens.spacingHorizontal)
            )
            CardContainer(
                R.string.home_service_error,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
