package app.workout.whiteboard

/**
 * Passes isPause straight through as the wearable's running flag.
 */
private suspend fun WhiteboardWorkoutViewModel.stopWearableWorkout(isPause: Boolean) {
    wearWorkoutNotifier.setRunning(isPause)
}
