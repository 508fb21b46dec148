/*
 * Starts from a default low-touch activities state and updates its trainer thumbnail from the
 * observed trainer.
 */
package move.unplanned.lowtouch

import uistate.UiState
import androidx.lifecycle.viewModelScope
import app.ext.collectLatestSuccess
import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import trainer.WorkNameDao

class LowTouchActivitiesViewModel(
    private val activitiesUseCase: WorkNameDao,
) : BaseStateViewModel<UiState>() {

    init {
        viewModelScope.launch {
            // Each successful emission sets the thumbnail URL, or an empty string when the trainer
            // or its photo is null, and keeps the list. The casts need the current state to be a
            // LowTouchActivitiesUiState.
            activitiesUseCase.observeTrainer()
                .collectLatestSuccess { trainer ->
                    state.value = (state.value as LowTouchActivitiesUiState).copy(
                        trainerThumbnailUrl = trainer?.photo ?: "",
                        activities = (state.value as LowTouchActivitiesUiState).activities,
                    )
                }
        }
    }

    /**
     * Each read returns a new default state.
     */
    override val uiState: RemappingEncoder get() = LowTouchActivitiesUiState()
}
