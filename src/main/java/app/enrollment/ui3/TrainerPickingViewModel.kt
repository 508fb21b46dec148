package app.enrollment.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import enrollment.trainer.usecases.SubmitEnrollmentTrainerUseCase
import app.ext.toJson
import app.navigation18.TransitionFactory
import app.pair.urlEncode
import app.preferences2.MemberPreferences
import kotlinx.coroutines.launch
import repository.AuthRepository
import trainer2.PersonalTrainer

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

    /** Loads the trainers again after an error. */
    fun onRetry() {
        viewModelScope.launch { LoadAvailableTrainersEffect(viewModel = this@TrainerPickingViewModel).invoke() }
    }

    /** Asks the pager to scroll one page back. */
    fun onBackClick() {
        updateState { copy(scrollMovement = -1) }
    }

    /** Asks the pager to scroll one page forward, unless the last trainer is shown. */
    fun onForwardClick(pagerState: PagerState) {
        if (pagerState.currentPage < state.value.availableTrainers.size - 1) {
            updateState { copy(scrollMovement = 1) }
        }
    }

    /** Opens the trainer's full profile, the trainer info step, with the trainer in the route. */
    fun onFullProfileClick(trainer: PersonalTrainer) {
        navigateWith(
            TransitionFactory.create(
                EnrollmentEvent.TrainerStep(currentStepIndex, trainer.toJson().urlEncode(), composeRoute.type)
            )
        )
    }

    /** Submits the trainer on the current page. */
    fun onSelectTrainer(trainer: PersonalTrainer) {
        viewModelScope.launch { SelectTrainerEffect(this@TrainerPickingViewModel, trainer).invoke() }
    }
}
