package app.screens

import t0.E0_2
import t0.q0_2
import t0.s0_2

/** Content of the swipe-to-refresh container: the expandable plan list. */
class SwipeRefreshContent(
    @JvmField val paddingValues: s0_2,
    @JvmField val state: WeekPlanUiState,
    @JvmField val viewModel: WeekPlanViewModel,
) : iK.p_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as S0.o
        val changed = o3 as Int
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The scaffold's paddingValues are applied to the list modifier.
            val modifier = q0_2.e(E0_2.c, paddingValues)
            // Every state field is read again on each run of the body, so ExpandableList always
            // receives the current values.
            val isLoading = state.isLoading
            val trainerPhotoUrl = state.trainerPhotoUrl
            val year = state.year
            val weeklyActivities = state.weeklyActivities
            val daysPerWeek = state.daysPerWeek
            val stepsWeeklyGoal = state.stepsWeeklyGoal
            val stepsDailyGoal = state.stepsDailyGoal
            val weekDefinition = state.weekDefinition
            val isNextWeek = state.isNextWeek()
            val viewModelChanged = composer.C(viewModel)
            var onNavigateToChat = composer.z()
            // viewModel::navigateToChat is stored again only when composer.C(viewModel) is true or
            // the read value equals S0.o.a_2.a.
            if (viewModelChanged || onNavigateToChat == S0.o.a_2.a) {
                onNavigateToChat = viewModel::navigateToChat
                composer.s(onNavigateToChat)
            }
            // The final 0 is passed whatever changed holds. changed only decides whether the body
            // runs.
            PlanPreviewScreen.ExpandableList(
                modifier,
                isLoading,
                trainerPhotoUrl,
                year,
                weeklyActivities,
                daysPerWeek,
                stepsWeeklyGoal,
                stepsDailyGoal,
                weekDefinition,
                isNextWeek,
                onNavigateToChat as () -> Unit,
                composer,
                0
            )
        } else {
            composer.H()
        }
        return Unit
    }
}
