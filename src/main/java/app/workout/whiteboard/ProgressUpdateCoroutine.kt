/*
 * Passes workout progress to the star system controller unchanged.
 */
package app.workout.whiteboard

suspend fun onProgressUpdate(viewModel: ClassWorkoutViewModel, progress: Float) {
    viewModel.starSystemController.updateProgress(progress)
}
