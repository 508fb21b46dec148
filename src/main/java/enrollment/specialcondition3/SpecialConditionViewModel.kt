package enrollment.specialcondition3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import step.EnrollmentStepViewModel
import step.StepRoute
import submission.SubmitSpecialConditionUseCase
import usecase.GetSpecialConditionUseCase
import javax.inject.Inject

@HiltViewModel
class SpecialConditionViewModel @Inject constructor(
    val getSpecialConditionUseCase: GetSpecialConditionUseCase,
    val submitSpecialConditionUseCase: SubmitSpecialConditionUseCase,
    val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : EnrollmentStepViewModel<SpecialConditionUiState>() {
    /**
     * Decoded from SavedStateHandle, so the route arguments survive process recreation.
     */
    override var navArgs: StepRoute = savedStateHandle.toRoute<StepRoute.SpecialCondition>()

    init {
        onProgressChanged(navArgs)

        // Set before the load starts, so the first frame shows the loader, not empty content.
        updateState { copy(isLoading = true) }

        // Bound to viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            GetEnrollmentSpecialConditionSuspend()
        }
    }

    override fun createInitialState(): SpecialConditionUiState = SpecialConditionUiState()
}
