package app.workout.whiteboard

import app.loki.ui2.isTrue
import app.navigation18.NavDirection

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

        // The DPT units' branch (their player's remaining exercises synced one by one) is not built
        // yet; a Move workout goes on here.
        if (completed) {
            // The session completion's tracking (SessionCompletionCoroutine) is not built yet.
            if (state.value.workoutSession?.isUnplanned.isTrue()) {
                viewModel.saveWorkoutCompletion()
            } else {
                viewModel.updateWorkoutSessionDurationUseCase.updateDuration(
                    state.value.sessionId,
                    workoutController.elapsedMillis.value
                )
                viewModel.trackWorkoutComplete(state.value.sessionId, state.value.sessionGroup)
            }
        } else {
            // Not completed: the session is cleared and nothing is saved or tracked before
            // navigating.
            viewModel.clearLocalWorkoutSessionUseCase.clearSession(state.value.sessionId)
            viewModel.navigateTo(NavDirection.FinishActivity)
        }
    }
}
