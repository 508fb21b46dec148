package move.unplanned.lowtouch

import androidx.lifecycle.viewModelScope
import app.ext.collectLatestSuccess
import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import trainer.WorkNameDao

class LowTouchActivitiesViewModel(
    private val activitiesUseCase: WorkNameDao,
) : BaseStateViewModel<RemappingEncoder>() {

    /**
     * Observation starts as soon as the view model is created and stops when viewModelScope is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            activitiesUseCase.observeTrainer()
                .collectLatestSuccess { trainer ->
                    stateHolder.value = (stateHolder.value as LowTouchActivitiesUiState).copy(
                        trainerThumbnailUrl = trainer?.photo ?: "",
                        activities = (stateHolder.value as LowTouchActivitiesUiState).activities,
                    )
                }
        }
    }

    override fun createInitialState(): RemappingEncoder = LowTouchActivitiesUiState()
}
