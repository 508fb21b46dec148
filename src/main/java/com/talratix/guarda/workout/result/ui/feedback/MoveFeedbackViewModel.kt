/*
 * Keeps a workout feedback state that the repository edits. On creation it restores any state
 * saved under "savedFeedbackState", or starts from an empty MoveFeedbackState. It then starts
 * observeFeedback in the injected scope and hands it updateFeedback as a callback. Every update
 * goes through that callback, so it is written back to the same saved-state key and published to
 * the UI.
 */
package com.talratix.guarda.workout.result.ui.feedback

import ah0.FeedbackRepository
import ah0.UuidGenerator
import androidx.lifecycle.SavedStateHandle
import uistate.UiState
import dh0.MoveFeedbackState
import base.BaseViewModel
import xg0.WorkoutRepository
import zl0.CoroutineScope
import zl0.launch

class MoveFeedbackViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val uuidGenerator: UuidGenerator,
    private val workoutRepository: WorkoutRepository,
    private val fireAndForgetScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {
    /**
     * Without this argument the repository is asked to observe an empty id.
     */
    private val feedbackId: String = savedStateHandle["workout_feedback_id"] ?: ""

    override fun initialState(): UiState {
        return MoveFeedbackState()
    }

    init {
        val previousSavedState: MoveFeedbackState? = savedStateHandle["savedFeedbackState"]

        updateState(previousSavedState ?: MoveFeedbackState())

        val feedbackUpdater = this::updateFeedback
        // The observation runs in the injected fireAndForgetScope, not viewModelScope, so its
        // lifetime follows that scope.
        fireAndForgetScope.launch {
            feedbackRepository.observeFeedback(
                feedbackId,
                uuidGenerator = uuidGenerator,
                feedbackUpdater = feedbackUpdater,
            )
        }
    }

    /**
     * The lambda gets the current state and returns the next one. Saving under the key that init
     * reads lets a recreated view model resume from the last update.
     */
    fun updateFeedback(update: (MoveFeedbackState) -> MoveFeedbackState) {
        val state = update(state.value as MoveFeedbackState)
        savedStateHandle["savedFeedbackState"] = state
        updateState(state)
    }
}
