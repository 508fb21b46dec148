/*
 * Lazy-list item content that draws `label` at the given `width` with the theme's item spacing,
 * and skips the body when the changed flags allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.dimens11.Dimens

class LabelledItemContent(@JvmField val label: String, @JvmField val width: Float) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Runs unless the flags masked with 0x11 equal 16. For example, 16 can skip, while 17 or 0
        // runs the body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val spacing = Dimens.itemSpacing
            renderOptionalText(label, width, spacing, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
