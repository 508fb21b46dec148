/*
 * Packs several small two-argument callbacks into one Function2 class, in which the kind fixed at
 * construction picks the branch on every invoke. Branches 0, 3 and 4 take a Composer with an Int
 * mask, branch 1 indexes into a CharSource, and the rest only cast their arguments. Arguments are
 * cast without checking kind, so a wrong argument type throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals
import app.sessions2.EmptyState
import app.text.CharSource
import colors.AppColors
import app.ui.callback.ActionTarget
import app.ui.image.LoadingIndicator
import app.ui.image.PlaceholderIcon
import app.ui.image.PlaceholderSize
import app.ui.state.RecomposeFlags
class DispatchFunction : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * kind is stored as given. Any value outside 0 to 4 falls into the else branch.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    // The argument is ignored; this form always selects the empty-state branch
    constructor(unused: Int) {
        this.kind = 3
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // With changed = 2, (2 and 3) equals 2, so the first argument is false and the
                // composer may skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val color = (composer.consume(ThemeLocals.LocalColors) as AppColors).primary
                    LoadingIndicator(null, 0.0f, 0L, Color(color), composer, 0, 7)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val source = first as CharSource
                val index = second as Int
                // The character is returned boxed as the result.
                source.text[index]
            }

            2 -> {
                // first is cast only as a type check. The result is the a field of second.
                first as e1.p_2
                (second as X1.h_2).a
            }

            3 -> {
                val composer = first as Composer
                // second is cast but unused, and EmptyState always receives
                // RecomposeFlags.update(1).
                second as Int
                EmptyState(composer, RecomposeFlags.update(1))
                Unit
            }

            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Uses the same skip test as branch 0, with a Medium placeholder size.
                    PlaceholderIcon(null, PlaceholderSize.Medium.instance, 0, null, 0L, 0L, composer, 0, 61)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Both casts act only as type checks, and the branch returns Unit.
                first as ActionTarget
                second as String
                Unit
            }
        }
    }
}
