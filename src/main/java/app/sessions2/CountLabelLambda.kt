package app.sessions2

import SJ.F_2
import androidx.compose.material.n3_2
import app.typography.Typography
import app.ui.colors.AppColors
import app.ui.dimens11.Dimens as UiDimens
import app.compose.screen.ThemeLocals
import t0.q0_2

class CountLabelLambda(@JvmField val count: Int) : iK.p_2 {

    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as S0.o
        val changed = changedArgument as Int

        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val horizontalPadding = UiDimens.contentHorizontalPadding
            val verticalPadding = UiDimens.contentVerticalPadding
            val modifier = q0_2.g(h1.k_2.a_2.a, horizontalPadding, verticalPadding)
            val currentCount = count
            // Singular and plural string resources
            val text = J1.g_2.f(if (currentCount == 1) 2131966762 else 2131966764, arrayOf<Any?>(currentCount), composer)
            val textStyle = (composer.N(ThemeLocals.typography) as Typography).bodyText
            n3_2.b(
                text, modifier, (composer.N(ThemeLocals.colors) as AppColors).labelText, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, textStyle, composer, 0, 0, 65528
            )
        } else {
            composer.H()
        }
        return F_2.a
    }
}
