package app.ui.workout

import androidx.lifecycle.viewModelScope
import app.ext.FlowOperatorAdapter
import app.ext.collectLatestSuccess
import app.ext.filterSuccess
import app.favorites2.UpdateFavouriteSessionUseCase
import app.mind.session.HealthDataRepository
import app.navigation12.BaseStateViewModel
import app.result.Result2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

/**
 * ViewModel for workout favorite button component.
 * Manages favorite state observation and toggle operations.
 */
@HiltViewModel(assistedFactory = WorkoutFavoriteButtonViewModel.Factory::class)
class WorkoutFavoriteButtonViewModel @AssistedInject constructor(
    @Assisted private val workoutId: String?,
    private val toggleUseCase: UpdateFavouriteSessionUseCase,
    private val repository: HealthDataRepository
) : BaseStateViewModel<WorkoutFavoriteButtonUiState>() {

    @AssistedFactory
    interface Factory {
        /**
         * workoutId comes from the caller at creation, not from the Hilt graph.
         */
        fun create(workoutId: String?): WorkoutFavoriteButtonViewModel
    }

    init {
        // With a null or empty workoutId the button stays hidden, but favourites are still
        // observed under the fallback id.
        viewModelScope.launch {
            // Update visibility
            updateState { copy(isFavoriteVisible = !workoutId.isNullOrEmpty()) }

            // Safe unwrap workoutId
            val id = workoutId.orEmpty()

            // Observe favorite state
            FlowOperatorAdapter<Boolean?, Result2<Boolean>>(repository.dao.observeFavorites(id), 0)
                .filterSuccess()
                .collectLatestSuccess { favorite ->
                    updateState { copy(isFavorite = favorite) }
                }
        }
    }

    override val uiState: WorkoutFavoriteButtonUiState get() = WorkoutFavoriteButtonUiState()

    fun onToggle() {
        // Flip the local state immediately, then persist the new value
        updateState { copy(isFavorite = !isFavorite) }
        // Without a workoutId the toggle only changes local state and is never persisted.
        workoutId?.let { id ->
            viewModelScope.launch {
                // state.value is read after updateState has flipped it, so the new value is what
                // gets saved.
                toggleUseCase(id, state.value.isFavorite)
            }
        }
    }
}
