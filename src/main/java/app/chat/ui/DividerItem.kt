package app.chat.ui

import app.signup.emitLayoutNode
import app.ui.components.CardContainer
import com.talratix.guarda.R
import kotlin.jvm.functions.Function3
import spacing.Dimens
import t0.E0_2

/**
 * Emits a spacer sized by Dimens.spacingHorizontal, then the service error card. The spacer is
 * first, so the gap sits above the card.
 */
class DividerItem : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as v0.f_2
        val composer = p2 as S0.o
        val changed = p3 as Int
        if (composer.r(changed and 1, (changed and 17) != 16)) {
            emitLayoutNode(
                composer,
                E0_2.f(h1.k_2.a_2.a, Dimens.spacingHorizontal)
            )
            CardContainer(
                R.string.home_service_error,
                composer,
                0
            )
        } else {
            composer.H()
        }
        return Unit
    }
}
