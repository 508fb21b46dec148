/*
 * Fills the outro screen's state with the unlock state for the internal_name argument and the
 * session name, and marks the assessment completed in the repository when the view model is
 * created.
 */
package com.talratix.guarda.assessment.ui.outro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import assessmentdata.AssessmentRepository
import assessmentunlock.AssessmentUnlockStateFactory
import base.BaseViewModel
import kotlinx.coroutines.launch
import outrostate.OutroUiState
import app.preferences2.MemberPreferences as AppSharedPreferences

class OutroViewModel(
    savedStateHandle: SavedStateHandle,
    stateFactory: AssessmentUnlockStateFactory,
    private val repository: AssessmentRepository,
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<OutroUiState>() {

    init {
        val internalName = savedStateHandle.get<String>("internal_name") ?: ""
        updateState(
            state.value.copy(
                introState = stateFactory.introState(internalName),
                sessionName = appSharedPreferences.getSessionName(),
            )
        )

        viewModelScope.launch {
            // Runs on viewModelScope, so the write is cancelled if the view model is cleared
            // before it finishes, and it runs again for every new instance.
            repository.setAssessmentCompleted(true)
        }
    }

    override fun initialState(): OutroUiState {
        return OutroUiState()
    }
}
