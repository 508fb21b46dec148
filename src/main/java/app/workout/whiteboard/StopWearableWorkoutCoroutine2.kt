package app.workout.whiteboard

suspend fun stopWearableWorkout(viewModel: ClassWorkoutViewModel, stopped: Boolean) {
    // The flag goes to stopWorkout exactly as received.
    viewModel.wearWorkoutNotifier.stopWorkout(stopped)
}
