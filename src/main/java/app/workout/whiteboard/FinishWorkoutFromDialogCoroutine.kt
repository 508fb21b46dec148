/*
 * Finishes the view model's current session manually through its session update use case.
 */
package app.workout.whiteboard

suspend fun onFinishWorkoutFromDialog(viewModel: ClassWorkoutViewModel) {
    viewModel.updateSessionUseCase.finishManually(viewModel.sessionId)
}
