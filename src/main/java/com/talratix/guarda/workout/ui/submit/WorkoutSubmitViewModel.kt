/*
 * Submits feedback for the id read from saved state as soon as the view model is created. It
 * tracks loading and error in the UI state, and on success starts a wearable sync and deep-links
 * onward. Submit requests travel through a replaying shared flow into a flatMapLatest pipeline, so
 * a newer request cancels an unfinished one.
 */
package com.talratix.guarda.workout.ui.submit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import flows.collectSuccess
import flows.onError
import flows.onLoading
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.NavigationCommand
import routing.WorkoutNavigator
import uistate.WorkoutSubmitUiState
import wearable.WearableSyncOrchestrator
import workout.WorkoutDataSource
import workout.WorkoutRepository

class WorkoutSubmitViewModel(
    private val repository: WorkoutRepository,
    private val dataSource: WorkoutDataSource,
    private val navigator: WorkoutNavigator,
    private val syncWearableSyncOrchestrator: WearableSyncOrchestrator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<WorkoutSubmitUiState>() {

    /**
     * Replay of one keeps the request emitted in init, so the collector still receives it if it
     * subscribes after the emit.
     */
    private val submitEvents = MutableSharedFlow<Unit>(replay = 1)
    /**
     * A missing key becomes an empty id, which is still submitted.
     */
    private val submitInfoId = savedStateHandle.get<String>("submit_info_id").orEmpty()

    init {
        viewModelScope.launch {
            // Loading is set before the 1500 ms debounce, so it shows at once while results wait
            // for that quiet period.
            submitEvents
                .flatMapLatest { repository.submitFeedback(submitInfoId) }
                .onLoading { setState(state.value.copy(isLoading = true, isError = false)) }
                .debounce(1500L)
                .onError { setState(state.value.copy(isLoading = false, isError = true)) }
                .collectSuccess(::onSubmitted)
        }

        // Sends the first request; with a replay buffer this tryEmit does not fail.
        submitEvents.tryEmit(Unit)
    }

    override fun initialState(): WorkoutSubmitUiState = WorkoutSubmitUiState(
        isLoading = false,
        isError = false,
    )

    /**
     * The id used in the deep link is the one from the successful result, not submitInfoId.
     */
    private fun onSubmitted(workoutInfoId: String) {
        syncWearableSyncOrchestrator.sync()
        navigateTo(
            NavigationCommand.Deeplink(
                scheme = R.string.deeplink_scheme,
                host = R.string.deeplink_host_workout_feedback,
                segments = listOf(workoutInfoId),
                clearBackStack = true,
                popTo = AcademyNavigation.Flow,
            ),
        )
    }
}
