package app.sessions2

import S0.F1_2
import SJ.F_2
import androidx.compose.material.n3_2
import app.typography.Typography
import app.compose.screen.ThemeLocals
import t0.E0_2

class PlusBadgeLambda(@JvmField val count: Int) : iK.p_2 {

    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as S0.o
        val changed = changedArgument as Int

        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The box fills the space it is given, and its content is centred within it.
            val fillModifier = E0_2.c
            val boxPolicy = t0.i_2.d(h1.e_2.a_2.e, false)
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, fillModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6

            // Box node centering the badge text
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g)
            F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

            // No sign check is made, so 5 shows "+5", 0 shows "+0" and -2 shows "+-2".
            val text = "+" + count
            val textStyle = (composer.N(ThemeLocals.typography) as Typography).bodyText
            n3_2.b(
                text, null, 0L, 0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                65022
            )
            composer.t()
        } else {
            composer.H()
        }
        return F_2.a
    }
}
