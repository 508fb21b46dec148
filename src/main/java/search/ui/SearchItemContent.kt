/*
 * Composes one lazy-list item whose layout is chosen by kind: kind 0 emits a single spacer of
 * height sizeSixty, while any other kind stacks a top spacer, the primary section, a gap, the
 * secondary section and a bottom spacer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package search.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import layout.emitLayoutNode
import sections.PrimarySection
import sections.SecondarySection
import spacing.Spacing

class SearchItemContent(
    private val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // shouldExecute lets the runtime skip this body when the changed flags show
                // nothing new; the else branch then keeps the nodes emitted before by calling
                // skipToGroupEnd.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    emitLayoutNode(composer, Modifier.height(Dimens.sizeSixty))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier.height(Spacing.top)
                    emitLayoutNode(composer, modifier)
                    // Sections and spacers are emitted in call order, so reordering these calls
                    // reorders the item's content.
                    PrimarySection(composer, 0)
                    emitLayoutNode(composer, Modifier.height(Dimens.sizeSixteenAlias))
                    SecondarySection(composer, 0)
                    emitLayoutNode(composer, Modifier.height(Dimens.sizeThirtyTwo))
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
