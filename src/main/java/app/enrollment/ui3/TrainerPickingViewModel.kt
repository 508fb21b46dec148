package app.enrollment.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import enrollment.trainer.usecases.SubmitEnrollmentTrainerUseCase
import app.preferences2.MemberPreferences
import kotlinx.coroutines.launch
import repository.AuthRepository

/**
 * View model of the trainer picking enrollment step.
 */
internal class TrainerPickingViewModel(
    val trainersRepository: AuthRepository,
    val trainerSelectionUseCase: SubmitEnrollmentTrainerUseCase,
    val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<TrainerPickingUiState>() {
    /**
     * Builds a fresh default state on every call, not the live state value.
     */
    override val uiState get() = TrainerPickingUiState()

    private var route: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.TrainerPicking>()

    init {
        // The route is handled before the trainer load is launched.
        handleStep(route)
        viewModelScope.launch {
            // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
            LoadAvailableTrainersEffect(viewModel = this@TrainerPickingViewModel).invoke()
        }
    }

    override val composeRoute: EnrollmentEvent get() = route

    /**
     * Replaces the route that composeRoute returns.
     */
    override fun applyRoute(value: EnrollmentEvent) {
        route = value
    }
}
