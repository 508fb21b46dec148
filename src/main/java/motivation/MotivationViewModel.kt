/*
 * Loads the motivation reasons once, when the view model is created, and turns the result into
 * either a state update or navigation. The init block sets loading, runs the reasons use case in
 * viewModelScope and branches on the result kind. emitErrorEvent is the shared navigation used for
 * empty or failed results, and the submit extension also calls it.
 */
package motivation

import androidx.lifecycle.viewModelScope
import app.navigation5.Destination
import app.motivation.MotivationRepository
import app.motivation.UseCaseRunner
import app.bririro.analytics.BririRoEvents
import kotlinx.coroutines.launch
import model.MotivationReasons
import app.navigation18.NavDefaults
import app.navigation18.NavDirection
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import app.navigation12.BaseStateViewModel

class BririRoMotivationViewModel(
    val bririRoEvents: BririRoEvents,
    val reasonsUseCase: UseCaseRunner,
    val submitReasonUseCase: MotivationRepository
) : BaseStateViewModel<BririRoMotivationUiState>() {

    init {
        state.value = state.value.copy(isLoading = true)

        viewModelScope.launch {
            when (val result = reasonsUseCase.run()) {
                is Result.Success -> {
                    val data = result.data as MotivationReasons
                    // A null or empty reason list goes the same way as an error, so state only
                    // receives a non-empty list.
                    if (data.reasons.isNullOrEmpty()) {
                        emitErrorEvent()
                    } else {
                        // selectedReason is cleared at the same time the list is filled.
                        state.value = state.value.copy(isLoading = false, reasons = data.reasons, selectedReason = null)
                    }
                }
                is NetworkUnavailableResult -> {
                    state.value = state.value.copy(isLoading = false)
                    navigateTo(NavDefaults.defaultOptions)
                }
                is Result.ErrorResult -> emitErrorEvent()
                else -> emitErrorEvent()
            }
        }
    }

    fun emitErrorEvent() {
        navigateTo(NavDirection.NavigateToRouteDirection(Destination.BririRo.RotatePhone, null, 6))
    }

    /**
     * Each read builds a new default state instead of returning state.value.
     */
    override val uiState get() = BririRoMotivationUiState()
}
