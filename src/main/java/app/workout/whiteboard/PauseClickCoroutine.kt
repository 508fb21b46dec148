/*
 * Increments the pause counter for the view model's current session.
 */
package app.workout.whiteboard

suspend fun onPauseClick(viewModel: ClassWorkoutViewModel) {
    viewModel.deleteSessionUseCase.incrementPauseCounter(viewModel.sessionId)
}
