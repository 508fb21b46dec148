/*
 * Renders a report scaffold for the given padding as a function of padding, composer and change
 * flags. It keeps the presenter's onClose reference in the composer's remembered slot. It passes
 * that reference to ReportScaffold.show together with a ReportBodyContent built from the two held
 * states, the navigator and the presenter. When the flags and composer allow skipping, it skips
 * the whole group instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package weekly.report.components

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import navigation.ReportNavigator
import presentation.ReportScaffold
import presentation.WeeklyReportPresenter

@Suppress("FunctionNaming")
class IntroContentLambda(val presenter: WeeklyReportPresenter, val contentState: MutableState<*>,
                         val navigator: ReportNavigator, val errorState: MutableState<*>) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var i1 = changed
        // When neither bit of mask 6 is set, the padding's status is checked here and 4 is merged
        // in if composer.changed reports a new value, otherwise 2.
        if(i1 and 6 == 0) {
            i1 = i1 or if(composer.changed(paddingValues)) 4 else 2
        }
        // The first argument is false only when the masked flags equal 18; for example, passing
        // changed 16 with an unchanged padding gives i1 of 18.
        if(composer.shouldExecute(i1 and 0x13 != 18, i1 and 1)) {
            val a2 = presenter
            val invalid = composer.changedInstance(a2)
            var objNext = composer.rememberedValue()
            // Binds a new onClose reference only when the presenter instance differs or the slot
            // is still empty, so recompositions reuse one function object.
            if(invalid || objNext === Composer.Empty) {
                val onClose = a2::onClose
                composer.updateRememberedValue(onClose)
                objNext = onClose
            }
            @Suppress("UNCHECKED_CAST")
            ReportScaffold.show(
                2131969922,
                objNext as () -> Unit,
                a1.j_2.c(
                    561048547,
                    ReportBodyContent(
                        contentState,
                        paddingValues,
                        navigator,
                        errorState,
                        a2
                    ),
                    composer
                ),
                composer,
                384
            )
        } else {
            // Nothing is rebuilt here; the previously composed scaffold stays as it is.
            composer.skipToGroupEnd()
        }
    }
}
