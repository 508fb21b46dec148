/*
 * Requests permissions when a wearable is connected; otherwise navigates straight to the workout.
 */
package app.session9

suspend fun WorkoutPreviewViewModel.onCheckWearableConnection() {
    if (wearableConnectionManager.isWearableConnected()) {
        updateState { copy(requestPermissions = true) }
    } else {
        onNavigateToWorkout()
    }
}
