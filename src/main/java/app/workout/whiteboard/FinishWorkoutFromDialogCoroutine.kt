package app.workout.whiteboard

private suspend fun ClassWorkoutViewModel.onFinishWorkoutFromDialog() {
    // Ends the session with this id as a manual finish.
    updateSessionUseCase.finishManually(sessionId)
}
