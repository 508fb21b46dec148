package app.chat.ui

import app.signup.emitLayoutNode
import app.ui.components.SubtitleContent
import kotlin.jvm.functions.Function3
import app.environment2.ProgramStrings
import app.environment2.ProgramStringsDefaults
import spacing.Dimens
import t0.E0_2

/**
 * ListContent fills these fields by position. labelRes, width and height receive the three string
 * resources chosen by ListScreen. icon and tint are null when its header flag is false.
 */
class LabelItem(
    @JvmField val labelRes: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val icon: Int?,
    @JvmField val tint: X1.g_2?,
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
            val horizontal = Dimens.spacingHorizontal
            val vertical = Dimens.spacingVertical
            val companion = h1.k_2.a_2.a
            val modifier = t0.q0_2.g(
                companion,
                horizontal,
                vertical
            )
            // The program name from ProgramStringsDefaults.local is the only element of args used
            // with labelRes.
            val args = arrayOf<Any?>(
                J1.g_2.g(composer, (composer.N(ProgramStringsDefaults.local) as ProgramStrings).nameRes)
            )
            val label = J1.g_2.f(labelRes, args, composer)
            // tint is passed twice, once for each of two separate parameters.
            SubtitleContent(
                modifier,
                width,
                height,
                label,
                icon,
                tint,
                tint,
                composer,
                0,
                0
            )
            emitLayoutNode(
                composer,
                E0_2.f(companion, Dimens.spacingSection)
            )
        } else {
            composer.H()
        }
        return Unit
    }
}
