/*
 * Holds several unrelated two-argument bodies in one class and picks one per call by caseId. first
 * and second carry the captured values and are cast on every call to what that case needs, so a
 * mismatched caseId fails with ClassCastException. Cases 0 and 4 treat arg1 and arg2 as the
 * composer and changed bits. Cases 1, 3 and the default read only the composer from arg1, and case
 * 2 takes a Float.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import dashboard.home.datafactory.HomeDataUiState
import app.home.viewmodel.HomeViewModel
import i5.J_2
import kotlin.jvm.internal.Ref
import navigation.NavigationHandler
import npscontent.NpsContent
import p0.B0_2
import painlevel.PainLevelCards
import screencontent.ScreenContent
import screencontent.ScreenContentState
import screens.ComposeScreen
import screens.ScreenArgs
import text.HighlightedText

/** Content or callback body selected by [caseId]. */
internal class SwitchableComposeLambda(
    private val caseId: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Any?, Any?, Unit> {

    /**
     * Reorders the arguments into the main constructor and drops the Int in second position.
     */
    constructor(first: Any, ignored: Int, caseId: Int, second: Any) : this(caseId, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (caseId) {
            0 -> {
                val state = first as HomeDataUiState
                val viewModel = second as HomeViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val isToShowTotalStars = state.isToShowTotalStars
                    val isLoading = state.isLoading
                    // Each card flag is ORed with isLoading, so all three cards show while
                    // loading. For example, isToShowTotalStars false with isLoading true gives
                    // showTotalStars true.
                    val showTotalStars = isToShowTotalStars || isLoading
                    val showPainLevelGraph = state.isToShowPainLevelGraph || isLoading
                    val showWeeklyReport = state.isSyteNixAvailable || isLoading
                    val totalStars = state.totalStars
                    val painLevelGraph = state.painLevelGraph
                    // The click callback is rebuilt only when the view model instance changes.
                    val invalid = composer.changed(viewModel)
                    var onCardClick = composer.rememberedValue()
                    if (invalid || onCardClick === Composer.Empty) {
                        onCardClick = viewModel::onPainLevelCardClick
                        composer.updateRememberedValue(onCardClick)
                    }
                    PainLevelCards(
                        showTotalStars,
                        showPainLevelGraph,
                        showWeeklyReport,
                        totalStars,
                        painLevelGraph,
                        isLoading,
                        onCardClick as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // arg2 is not read here; the changed flags are built from 1 instead.
            1 -> ScreenContent((first as NavigationHandler), (second as ScreenContentState), (arg1 as Composer), updateChangedFlags(1))
            2 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as B0_2
                val value = arg1 as Float
                val last = previous.element
                // Passes the change since the last seen value to scrollScope.d and adds the result
                // to that last value. For example, a last value of 10 and a new value of 25 pass
                // 15; a result of 15 stores 25, and a result of 5 stores 15.
                previous.element = scrollScope.d(value - last) + last
            }
            3 -> HighlightedText((first as String), (second as String), (arg1 as Composer), updateChangedFlags(1))
            4 -> {
                val navController = first as J_2
                val handler = second as NavigationHandler
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip rule as case 0.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    NpsContent(navController, handler, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> (first as ComposeScreen).Content((second as ScreenArgs), (arg1 as Composer), updateChangedFlags(9))
        }
    }
}
