package chat.ui2

import androidx.compose.material3.u2_2
import colors.AppColors
import colorutils.scrimColor
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import login.LoginTitleLambda
import login.ui.LoginUiState
import login.ui.LoginViewModel
import sheetcontent.SheetContentLambda
import t0.E0_2
import t0.m0_2
import t0.s0_2
import app.compose.screen.ThemeLocals

/**
 * The three captured values are cast differently for branch 0 and for any other branch, so values
 * of the wrong types throw ClassCastException.
 */
class ContentLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val branch: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (branch) {
            0 -> {
                val content = this.capturedA as a1.i_2
                val modifier = this.capturedB as h1.k_2
                val paddingValues = this.capturedC as s0_2
                val composer = composerArg as S0.o
                val changed = changedArg as Int
                // The second argument is false only when bits 0x11 of changed equal exactly 16.
                // For example, changed = 16 gives false, while 17 or 0 give true.
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(modifier, paddingValues, composer, 0)
                } else {
                    composer.H()
                }
            }
            else -> {
                val state = this.capturedA as LoginUiState
                val viewModel = this.capturedB as LoginViewModel
                val title = this.capturedC as String
                val composer = composerArg as S0.o
                val sheetModifier = m0_2.e(h1.k_2.a_2.a)
                val colorsLocal = ThemeLocals.colors
                val containerColor = (composer.N(colorsLocal) as AppColors).backgroundPrimary
                u2_2.a(
                    sheetModifier, null, a1.j_2.c(-1669349543, SheetContentLambda(8, state, viewModel), composer), null, null, 0,
                    containerColor, 0L, null, a1.j_2.c(-1179911773, LoginTitleLambda(title, 0), composer), composer,
                    805306752, 442,
                )
                // The scrim is drawn only when loginType is not None. Each branch passes its own
                // key to P, and the call after the if runs on both paths.
                val type = state.loginType
                if (!LoginType.isNone(type)) {
                    composer.P(-1977844983)
                    t0.i_2.a(
                        n0.n_2.c(E0_2.c, scrimColor(composer.N(colorsLocal) as AppColors), androidx.compose.ui.graphics.e_2.a),
                        composer,
                        0,
                    )
                } else {
                    composer.P(-1978103678)
                }
                composer.I()
            }
        }
    }
}
