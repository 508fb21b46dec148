/*
 * Fills the swipe-to-refresh area with PlanPreviewScreen.ExpandableList, sized to the whole space
 * and inset by the scaffold's padding. It copies nine values from state: the loading flag, trainer
 * photo, year, weekly activities, days per week, both step goals, the week definition and the
 * isNextWeek() result. viewModel::navigateToChat is passed as the list's callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier


/** Content of the swipe-to-refresh container: the expandable plan list. */
class SwipeRefreshContent(
    @JvmField val paddingValues: PaddingValues,
    @JvmField val state: WeekPlanUiState,
    @JvmField val viewModel: WeekPlanViewModel,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = o3 as Int
        // Masking with 0x11 leaves 16 only when bit 4 is set and bit 0 is clear, and in that case
        // shouldExecute may skip the body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // fillMaxSize comes before padding, so the list is inset within the full area rather
            // than padded outside it.
            val modifier = Modifier.fillMaxSize().padding(paddingValues)
            val isLoading = state.isLoading
            val trainerPhotoUrl = state.trainerPhotoUrl
            val year = state.year
            val weeklyActivities = state.weeklyActivities
            val daysPerWeek = state.daysPerWeek
            val stepsWeeklyGoal = state.stepsWeeklyGoal
            val stepsDailyGoal = state.stepsDailyGoal
            val weekDefinition = state.weekDefinition
            val isNextWeek = state.isNextWeek()
            val viewModelChanged = composer.changed(viewModel)
            var onNavigateToChat = composer.rememberedValue()
            // viewModel::navigateToChat is stored again only when composer.changed(viewModel) is true or
            // the read value equals Composer.Empty.
            if (viewModelChanged || onNavigateToChat == Composer.Empty) {
                // Here the reference is assigned before updateRememberedValue. The order has no
                // effect, because the same value is both stored and used.
                onNavigateToChat = viewModel::navigateToChat
                composer.updateRememberedValue(onNavigateToChat)
            }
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
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
