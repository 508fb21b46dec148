/*
 * Loads the weekly goal through the wizard repository when the view model is created. On failure
 * it sets an error flag in state and logs an error analytics event.
 */
package com.talratix.guarda.quavitix.ui.weeklygoal

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import wizard.WizardRepository
import wizardevents.WeeklyGoalDetailsEvents
import wizardui.WeeklyGoalDetailsState

class WeeklyGoalDetailsViewModel(
    private val wizardRepository: WizardRepository,
    private val weeklyGoalDetailsEvents: WeeklyGoalDetailsEvents,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<WeeklyGoalDetailsState>() {

    override fun initialState() = WeeklyGoalDetailsState()

    init {
        viewModelScope.launch {
            // Only a false result triggers showError, and the flag is never cleared here.
            if (!wizardRepository.loadWeeklyGoal()) showError()
        }
    }

    private fun showError() {
        updateState(state.value.copy(showErrorMessage = true))
        weeklyGoalDetailsEvents.tracker.trackEvent(
            "MA_open_weekly_goal_error",
            "Weekly Goal",
        )
    }
}
