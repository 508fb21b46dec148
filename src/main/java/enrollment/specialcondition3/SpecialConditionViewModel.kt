/*
 * Hilt view model for the special-condition step: it holds the route, starts the first load when
 * it is created and exposes the actions the screen calls. Load and submit run as suspend extension
 * functions in viewModelScope, and both read and update this object's state and navArgs. navArgs
 * comes from the saved-state route and can be replaced through applyRoute, so later loads and
 * submits use the new route type.
 */
package enrollment.specialcondition3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment3.SpecialConditionConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import enrollment.specialcondition2.GetEnrollmentSpecialConditionUseCase
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import repository.AuthRepository
import javax.inject.Inject

@HiltViewModel
internal class SpecialConditionViewModel @Inject constructor(
    val getSpecialConditionUseCase: GetEnrollmentSpecialConditionUseCase,
    val submitSpecialConditionUseCase: AuthRepository,
    val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<SpecialConditionUiState>() {
    /**
     * Decoded from saved state as the SpecialCondition route; it is a var so applyRoute can
     * replace it.
     */
    var navArgs: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.SpecialCondition>()

    /**
     * Always reflects the latest navArgs, including routes set through applyRoute.
     */
    override val composeRoute: EnrollmentEvent get() = navArgs

    override fun applyRoute(destination: EnrollmentEvent) {
        navArgs = destination
    }

    init {
        handleStep(navArgs)

        // Set before the launch so the first frame shows loading rather than empty content.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            GetEnrollmentSpecialConditionSuspend()
        }
    }

    /**
     * Builds a fresh default state on every read.
     */
    override val uiState: SpecialConditionUiState get() = SpecialConditionUiState()

    /** Loads the special conditions again after an error. */
    fun onRetryButtonClick() {
        // Clears hasError together with setting isLoading, so the screen leaves the error view
        // immediately.
        updateState { copy(isLoading = true, hasError = false) }
        viewModelScope.launch { GetEnrollmentSpecialConditionSuspend() }
    }

    fun onSpecialConditionItemSelected(specialCondition: SpecialConditionConfig) {
        // Only the pick changes; hasConditionNotSelectedError keeps its current value.
        updateState { copy(selectedSpecialCondition = specialCondition) }
    }

    /** Submits the picked special condition. */
    fun submitEnrollmentSpecialCondition() {
        // Resetting isToShowToast lets a later true be seen as a change by the screen's effect
        // keyed on that flag.
        updateState { copy(isSubmitting = true, isToShowToast = false) }
        viewModelScope.launch { SubmitEnrollmentSpecialConditionSuspend() }
    }
}
