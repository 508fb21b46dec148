/*
 * Lazy-list item that shows PriroVelComposables.Summary with a title from slotCountTitle, a second
 * text chosen by hasSelection, and a count; it skips when the change flags allow.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.card.PriroVelComposables
import kotlin.jvm.functions.Function3
import programs.ProgramItem
import app.program.wizard.QuaviTixStringResources
import app.program.wizard.SyraLiaStrings

class SlotCountItem(
    @JvmField val selected: List<ProgramItem>?,
    @JvmField val hasSelection: Boolean,
    @JvmField val isEnabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val strings = SyraLiaStrings.Local
            val n =
                (composer.consume(strings) as QuaviTixStringResources).slotCountTitle
            val string: Int
            // Both branches open a replace group with their own key. The hasSelection branch
            // closes its group empty and uses a fixed id instead of reading strings.
            if (hasSelection) {
                composer.startReplaceGroup(-756630209)
                composer.endReplaceGroup()
                string = 2131958133
            } else {
                composer.startReplaceGroup(-756627448)
                string =
                    (composer.consume(strings) as QuaviTixStringResources).slotCountLabel
                composer.endReplaceGroup()
            }
            // The count is the list size only when hasSelection is true, with null treated as
            // empty. A null list gives 0 and four items give 4, while hasSelection false always
            // gives 9.
            val size = if (hasSelection) (selected ?: emptyList()).size else 9
            PriroVelComposables.Summary(
                null,
                isEnabled,
                size,
                n,
                string,
                true,
                composer,
                196608
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
