/*
 * Implements several unrelated one-argument functions in a single callable class, choosing one by
 * the arity given at construction. Each branch casts `target` and `p1` to the types it needs, so a
 * mismatched pairing fails with ClassCastException only when invoked. Most branches return Unit.
 * Branch 0 returns the updated Question, and branch 5 returns the mapper's result.
 */
package app.assessment.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.W_2
import app.onboarding7.Option
import app.onboarding7.Question
import app.home.data.HomeDataInfo
import app.result.Result2
import app.sections.BusinessGoals
import session.intro.EvveVioViewModel
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers

class DispatchLambda(
    private val target: Any?,
    private val arity: Int,
) : (Any?) -> Any? {
    /**
     * Arity values outside 0–7 fall through to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            val transform = target as (Option) -> Option
            val question = p1 as Question
            // Same effect as the lambda in updateCurrentOption: the option transform is mapped
            // over the question's options.
            question.copy(options = question.options?.map(transform))
        }

        1 -> {
            val self = target as DashboardActivity
            val selectedId = p1 as Int?

            // Only update if currently selected item is different
            if (self.binding.bottomNavigation.selectedItemId != selectedId) {
                // A null selectedId always differs from the current Int id, so it reaches `!!` and
                // throws.
                self.binding.bottomNavigation.selectedItemId = selectedId!!
            }
            Unit
        }

        2 -> {
            val state = target as O.n_2<Any?>
            // Stores p1 unchanged, including null.
            state.value = p1
            Unit
        }

        3 -> {
            val sc = target as tL.a_2<*>
            sc.p(null)
            Unit
        }

        4 -> {
            val vm = target as EvveVioViewModel
            val result = p1 as Result2<*>
            when (result) {
                is Result2.Success -> {
                    vm.onNavigateToSession()
                }

                else -> {}
            }
            // Loading turns on the loading flag and ErrorResult shows the error sheet; Success
            // navigates first and then clears both flags.
            vm.state.value = vm.state.value.copy(
                isConnectionLoading = result is Result2.Loading,
                showConnectionErrorBottomSheet = result is Result2.ErrorResult
            )
            Unit
        }

        5 -> {
            val sections = target as MutableList<HomeDataInfo>
            val activeGoal = p1 as BusinessGoals
            // Appends a "business_goals" section to the target list as a side effect, then returns
            // the mapped model.
            sections.add(HomeDataInfo("business_goals", 0, activeGoal.content()))
            SectionMappers.toMetricModel(activeGoal)
        }

        6 -> {
            val state = target as MutableState<Boolean>
            state.value = p1 as Boolean
            Unit
        }

        7 -> {
            val self = target as FocusManager
            self.y(false)
            Unit
        }

        else -> {
            val haze = target as U0.c_2<*>
            val content = haze.a
            val size = haze.e
            var i = 0
            // Visits only the first `size` entries of `content`, in index order.
            while (i < size) {
                (content[i] as W_2).v()
                ++i
            }
            Unit
        }
    }
}
