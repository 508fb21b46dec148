package app.workout.whiteboard

import app.loki.ui2.isTrue
import app.navigation18.NavDirection
import storage.sharedpreferences.ext.isDptOrDptGo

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

        // A DPT session's exercises were sent as they ended (those left unplayed are not sent): its
        // feedback follows, however long it lasted. A Move workout goes on below.
        if (viewModel.appSharedPreferences.isDptOrDptGo()) {
            viewModel.trackWorkoutComplete(state.value.sessionId, state.value.sessionGroup)
        } else if (completed) {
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
