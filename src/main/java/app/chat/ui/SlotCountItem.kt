package app.chat.ui

import app.ui.card.PriroVelComposables
import kotlin.jvm.functions.Function3
import programs.ProgramItem
import app.program.wizard.QuaviTixStringResources
import app.program.wizard.SyraLiaStrings

/**
 * With hasSelection true, the count is the size of selected, or 0 when it is null. Otherwise a
 * fixed count of 9 is used.
 */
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
        p1 as v0.f_2
        val composer = p2 as S0.o
        val changed = p3 as Int
        if (composer.r(changed and 1, (changed and 17) != 16)) {
            val strings = SyraLiaStrings.Local
            val n =
                (composer.N(strings) as QuaviTixStringResources).slotCountTitle
            val string: Int
            // The true branch uses the fixed constant 2131958133. The false branch reads
            // slotCountLabel from the wizard strings.
            if (hasSelection) {
                composer.P(-756630209)
                composer.I()
                string = 2131958133
            } else {
                composer.P(-756627448)
                string =
                    (composer.N(strings) as QuaviTixStringResources).slotCountLabel
                composer.I()
            }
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
            composer.H()
        }
        return Unit
    }
}
