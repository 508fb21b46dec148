/*
 * Reports a finished whiteboard session by submitting activity time when the session is tracked,
 * then recording completion with the timer repository using state fields, controller values and
 * the wearable connection status.
 */
package app.workout.whiteboard

suspend fun handleSessionCompletion(viewModel: WhiteboardWorkoutViewModel) {
    val workoutSession = (viewModel.state.value as WhiteboardWorkoutUiState).workoutSession
    // A null session counts as untracked, so no activity time is submitted for it.
    if (workoutSession?.isActivityTracked == true) {
        viewModel.activityTimeRepository.submitActivityTime(
            (viewModel.state.value as WhiteboardWorkoutUiState).activityId,
            viewModel.getElapsedSeconds(),
            (viewModel.state.value as WhiteboardWorkoutUiState).activityDurationInSeconds
        )
    }
    val state = viewModel.state.value as WhiteboardWorkoutUiState
    val session = state.workoutSession
    // Runs whether or not the session is tracked; the session fields are passed as null when there
    // is no session.
    viewModel.timerRepository.trackCompleted(
        state.sessionGroup,
        viewModel.workoutController.pendingExercise.value as String,
        viewModel.workoutController.exerciseName.value as String,
        session?.sessionCategory,
        session?.sessionKind,
        state.activityId,
        session?.protocolItemId,
        state.activityName,
        state.sessionId,
        viewModel.getElapsedSeconds(),
        state.hasEditReason,
        viewModel.wearableConnectionManager.isConnected()
    )
}
