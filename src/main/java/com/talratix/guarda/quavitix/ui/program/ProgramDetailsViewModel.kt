/*
 * Sets up the program details screen from a program goal and member first name in saved state,
 * plus a member unit type preference. It then loads program details and, when loading reports
 * failure, shows an error flag and sends a tracking event.
 */
package com.talratix.guarda.quavitix.ui.program

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.storage.sharedpreferences.MemberUnitType
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import programdetails.ProgramDetailsState
import programgoal.ProgramGoal
import wizard.WizardRepository
import wizardevents.ProgramDetailsEvents

class ProgramDetailsViewModel(
    private val wizardRepository: WizardRepository,
    private val programDetailsEvents: ProgramDetailsEvents,
    savedStateHandle: SavedStateHandle,
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<ProgramDetailsState>() {

    override fun initialState() = ProgramDetailsState()

    init {
        val currentState = state.value
        val programGoal = savedStateHandle.get<ProgramGoal>("programGoal")
        val memberFirstName = savedStateHandle.get<String>("memberFirstName")
        // True only when the stored value equals MemberUnitType.DPT_GO.value.
        val isDptMember = appSharedPreferences.clearCysaRex() == MemberUnitType.DPT_GO.value
        updateState(
            currentState.copy(
                programGoal = programGoal,
                memberFirstName = memberFirstName,
                isDptMember = isDptMember,
            )
        )
        viewModelScope.launch {
            // A false result from loadProgramDetails is treated as failure; a true result leaves
            // the state as set above.
            if (!wizardRepository.loadProgramDetails()) showGoalError()
        }
    }

    private fun showGoalError() {
        // Nothing here resets showError, so once set it stays true for this view model.
        updateState(state.value.copy(showError = true))
        programDetailsEvents.tracker.trackEvent(
            "MA_error_program_goal",
            "Program Goal",
        )
    }
}
