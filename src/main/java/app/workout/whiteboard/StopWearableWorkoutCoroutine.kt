/*
 * Tells the wearable notifier to stop the workout, passing whether this is a pause.
 */
package app.workout.whiteboard

internal suspend fun WhiteboardWorkoutViewModel.stopWearableWorkout(isPause: Boolean) {
    wearWorkoutNotifier.stopWorkout(isPause)
}
