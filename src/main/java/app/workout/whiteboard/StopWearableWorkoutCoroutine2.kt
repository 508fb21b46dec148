package app.workout.whiteboard

suspend fun stopWearableWorkout(viewModel: ClassWorkoutViewModel, stopped: Boolean) {
    // The flag goes to setRunning exactly as received.
    viewModel.wearWorkoutNotifier.setRunning(stopped)
}
