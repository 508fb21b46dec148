/*
 * Sets progress to 100 before finishing the workout.
 */
package app.workout.whiteboard

suspend fun onVideoEnded(viewModel: ClassWorkoutViewModel) {
    viewModel.starSystemController.updateProgress(100f)
    viewModel.onFinishWorkout()
}
