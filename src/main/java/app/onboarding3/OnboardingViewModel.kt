package app.onboarding3

import dagger.hilt.android.lifecycle.HiltViewModel
import storage.sharedpreferences.ext.toMemberUnitType
import app.holder.SourceHolder
import javax.inject.Inject
import app.navigation12.BaseStateViewModel

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    unitProvider: SourceHolder
) : BaseStateViewModel<OnboardingStepUiState>() {
    override val uiState: OnboardingStepUiState
        get() = OnboardingStepUiState()

    init {
        // The cast requires state to hold an OnboardingStepUiState here. Steps and member
        // unit type are set once, and currentPage stays 0.
        state.value = (state.value as OnboardingStepUiState).copy(
            steps = OnboardingSteps.steps,
            memberUnitType = unitProvider.inner.toMemberUnitType()
        )
    }
}
