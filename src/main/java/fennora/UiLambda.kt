/*
 * Dispatches on the index given at construction to one of seven two-argument bodies. Index 2
 * ignores the first argument and turns a QuestionAnswerState into saved entries. The other six
 * cast the first argument to a Composer and emit content. Indexes 1, 4 and 5 run a skip check on
 * the changed flags before composing. Indexes 0, 3 and the default call their target with
 * updateChangedFlags(1) and no check.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package fennora

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.material.n3_2
import androidx.compose.ui.text.TextStyle
import answers.QuestionAnswerState
import colors.AppColors
import emptystate.EmptyStateKt
import homescreen.HomeContentKt
import homescreen.HomeScreenKt
import loading.LoadingIndicatorKt
import loading.LoadingStyle
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography

/** Two-argument composable lambdas and the answer state saver, selected by [index]. */
class UiLambda(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first constructor argument is ignored; only the second selects the body.
     */
    constructor(unused: Int, index: Int) : this(index)

    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = o1 as Composer
                // This branch has no skip check: StandaloneContent is called with flags from
                // updateChangedFlags(1), the same pattern as index 3 and the default branch.
                FennoRaComponents.StandaloneContent(composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // The changed bits are masked with 3 here, not with the 0x11 mask used by the list
                // items. For example, changed 2 gives 2, so the check gets false and the body can
                // be skipped, while 0, 1 or 3 compose the indicator.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    LoadingIndicatorKt.LoadingIndicator(Modifier.fillMaxSize(), LoadingStyle.Default, 0, null, 0L, 0L, composer, 6, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Only the second argument is read in this branch, and each entry stores the
                // current value of one of the three states, not the state object itself.
                val answerState = o2 as QuestionAnswerState
                // Saved entries of the answer state
                val pairs = arrayOf(
                    Pair("answer", answerState.answer.value),
                    Pair("isVisible", answerState.isVisible.value),
                    Pair("errorType", answerState.errorType.value),
                )
                return TJ.G_2.p(*pairs)
            }
            3 -> {
                val composer = o1 as Composer
                HomeScreenKt.HomeScreen(composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    HomeContentKt.HomeContent(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The text colour comes from the colours local and the style from the
                    // secondary typography local, both read through the composer on each
                    // composition.
                    val text = J1.g_2.g(composer, 2131965032)
                    val style: TextStyle = (composer.consume(ThemeLocals.localSecondaryTypography) as AppTypography).body
                    n3_2.b(
                        text, null, (composer.consume(ThemeLocals.localColors) as AppColors).secondaryText, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                EmptyStateKt.EmptyState(composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
