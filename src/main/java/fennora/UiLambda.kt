package fennora

import androidx.compose.material.n3_2
import androidx.compose.ui.text.TextStyle
import answers.QuestionAnswerState
import colors.AppColors
import emptystate.EmptyStateKt
import homescreen.HomeContentKt
import homescreen.HomeScreenKt
import loading.LoadingIndicatorKt
import loading.LoadingStyle
import t0.E0_2
import app.compose.screen.ThemeLocals
import typography.AppTypography

/** Two-argument composable lambdas and the answer state saver, selected by [index]. */
class UiLambda(val index: Int) : iK.o {

    /**
     * The first argument is ignored, and only index selects the branch.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * o1 is the composer in every branch except 2, where only o2 is read. o2 is unused in branches
     * 0, 3 and the default.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = o1 as S0.o
                FennoRaComponents.StandaloneContent(composer, Bp.h_2.j(1))
                return SJ.F_2.a
            }
            1 -> {
                val composer = o1 as S0.o
                val changed = o2 as Int
                // With changed = 2, (2 and 3) equals 2, so composer.r gets false and the indicator
                // is skipped. Values 0, 1 or 3 give true.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    LoadingIndicatorKt.LoadingIndicator(E0_2.c, LoadingStyle.Default, 0, null, 0L, 0L, composer, 6, 60)
                } else {
                    composer.H()
                }
                return SJ.F_2.a
            }
            2 -> {
                val answerState = o2 as QuestionAnswerState
                // Saved entries of the answer state
                val pairs = arrayOf(
                    SJ.n_2("answer", answerState.answer.value),
                    SJ.n_2("isVisible", answerState.isVisible.value),
                    SJ.n_2("errorType", answerState.errorType.value),
                )
                // The key strings are what tie each value to its entry, so renaming one changes
                // what is written.
                return TJ.G_2.p(*pairs)
            }
            3 -> {
                val composer = o1 as S0.o
                HomeScreenKt.HomeScreen(composer, Bp.h_2.j(1))
                return SJ.F_2.a
            }
            4 -> {
                val composer = o1 as S0.o
                val changed = o2 as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    HomeContentKt.HomeContent(composer, 0)
                } else {
                    composer.H()
                }
                return SJ.F_2.a
            }
            5 -> {
                val composer = o1 as S0.o
                val changed = o2 as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    val text = J1.g_2.g(composer, 2131965032)
                    val style: TextStyle = (composer.N(ThemeLocals.localSecondaryTypography) as AppTypography).body
                    n3_2.b(
                        text, null, (composer.N(ThemeLocals.localColors) as AppColors).secondaryText, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
                    )
                } else {
                    composer.H()
                }
                return SJ.F_2.a
            }
            else -> {
                // Every index above 5, and any negative one, lands here.
                val composer = o1 as S0.o
                EmptyStateKt.EmptyState(composer, Bp.h_2.j(1))
                return SJ.F_2.a
            }
        }
    }
}
