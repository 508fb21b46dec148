package app.workout.whiteboard

import app.workout.player.WorkoutController
import app.navigation18.NavDirection
import app.loki.ui2.isTrue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Body of the coroutine launched when the workout is finished.
 * Uses [WhiteboardWorkoutViewModel] for workoutController, exercises, workoutRepository, state, etc.
 */
class FinishWorkoutCoroutine(
    private val viewModel: WhiteboardWorkoutViewModel,
    private val completed: Boolean,
) {
    suspend operator fun invoke() {
        val workoutController = viewModel.workoutController
        val state = viewModel.state

        if (workoutController is WorkoutController) {
            val exercises = viewModel.exercises
            val exerciseIndex = workoutController.exerciseIndex.value
            val isCounting = workoutController.isCounting.value

            // At the first exercise with counting stopped, it only navigates, with no sync or
            // tracking.
            if (exerciseIndex == 0 && !isCounting) {
                viewModel.navigateTo(NavDirection.FinishActivity)
            } else if (exerciseIndex < exercises.lastIndex) {
                viewModel.syncDptCurrentExerciseResultData()
                // Remaining exercises sync in a separate coroutine, so tracking below does not
                // wait for them.
                viewModel.viewModelScope.launch {
                    SyncDptRemainingExercisesCoroutine(viewModel, exerciseIndex).invoke()
                }
                viewModel.trackWorkoutComplete()
            } else if (exerciseIndex == exercises.lastIndex) {
                viewModel.syncDptCurrentExerciseResultData()
                viewModel.trackWorkoutComplete()
            } else {
                viewModel.trackWorkoutComplete()
            }
        } else if (completed) {
            // Launched separately, so saving or tracking below does not wait for session
            // completion.
            viewModel.viewModelScope.launch {
                SessionCompletionCoroutine(viewModel).invoke()
            }
            if (state.value.workoutSession?.isUnplanned.isTrue) {
                viewModel.saveWorkoutCompletion()
            } else {
                viewModel.workoutCompletionRepository.updateDuration(
                    state.value.sessionId,
                    workoutController.elapsedMillis.value
                )
                viewModel.trackWorkoutComplete(state.value.sessionId, state.value.sessionGroup)
            }
        } else {
            // Not completed: the session is cleared and nothing is saved or tracked before
            // navigating.
            viewModel.workoutRepository.clearSession(state.value.sessionId)
            viewModel.navigateTo(NavDirection.FinishActivity)
        }
    }
}
