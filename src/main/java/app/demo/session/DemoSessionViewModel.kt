/*
 * Restores a prescription from the navigation route into the screen state, then keeps the trainer
 * thumbnail URL in that state updated from the trainer stream for as long as the view model scope
 * lives.
 */
package app.demo.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.routeToSavedState
import app.ext.collectLatestSuccess
import app.ext.fromJson
import app.pair.urlDecode
import app.schedule.Prescription
import app.navigation12.BaseStateViewModel
import demo.session.route.DemoSessionRoute
import kotlinx.coroutines.launch
import trainer.WorkNameDao
import wearable.usecases.ConnectWearableUseCase

class DemoSessionViewModel(
    private val sessionNavigator: ConnectWearableUseCase,
    private val sessionRepository: WorkNameDao,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<DemoSessionUiState>() {

    init {
        val (prescription) = routeToSavedState<DemoSessionRoute>(savedStateHandle)
        // The route carries the prescription as URL-encoded JSON, so it is decoded before parsing.
        val decodedPrescription = fromJson<Prescription>(prescription.urlDecode())
        state.value = state.value.copy(prescription = decodedPrescription)

        viewModelScope.launch {
            // A null trainer stores an empty string rather than null.
            sessionNavigator.observeTrainer().collectLatestSuccess { trainer ->
                state.value = state.value.copy(
                    trainerThumbnailUrl = trainer?.getPhoto() ?: ""
                )
            }
        }
    }

    /**
     * Returns a new state with both values null on every read.
     */
    override val uiState: DemoSessionUiState
        get() = DemoSessionUiState(null, null)
}
