/*
 * Builds the intro screen's state for the assessment named by the internal_name argument. It fills
 * the unlock state and session name once at construction, then mirrors the repository's assessment
 * state for as long as viewModelScope lives.
 */
package com.talratix.guarda.assessment.ui.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import assessmentdata.AssessmentRepository
import assessmentstate.AssessmentUnlockState
import assessmentunlock.AssessmentUnlockStateFactory
import base.BaseViewModel
import flowutils.collectOn
import introstate.IntroUiState
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences

class IntroViewModel(
    savedStateHandle: SavedStateHandle,
    stateFactory: AssessmentUnlockStateFactory,
    private val repository: AssessmentRepository,
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<IntroUiState>() {

    private val internalName: String
    private val token: String

    private val introState: AssessmentUnlockState

    init {
        // Missing arguments fall back to empty strings instead of failing.
        internalName = savedStateHandle.get<String>("internal_name") ?: ""
        token = savedStateHandle.get<String>("token") ?: ""
        introState = stateFactory.introState(internalName)
        // Progress is set only for ActiveWeekButAlreadyAnswered and score only for
        // DoneWeekWithHighestScore; any other unlock state leaves both null.
        updateState(
            state.value.copy(
                introState = introState,
                sessionName = appSharedPreferences.getSessionName(),
                progress = (introState as? AssessmentUnlockState.ActiveWeekButAlreadyAnswered)?.progress,
                score = (introState as? AssessmentUnlockState.DoneWeekWithHighestScore)?.score,
            )
        )

        viewModelScope.launch {
            repository.observeAssessment().collectOn {
                // A null emission sets assessmentState to null rather than keeping the previous
                // value.
                updateState(state.value.copy(assessmentState = it?.state))
            }
        }
    }

    override fun initialState(): IntroUiState {
        return IntroUiState()
    }
}
