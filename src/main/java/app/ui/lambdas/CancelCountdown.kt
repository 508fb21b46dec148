/*
 * Stops a running countdown: it marks the view model paused, cancels any shared timer, hides the
 * countdown and marks the workout stopped.
 */
package app.ui.lambdas

import app.workout.whiteboard.ClassWorkoutViewModel
import app.workout.whiteboard.WorkoutTimerHolder

internal fun CancelCountdown(viewModel: ClassWorkoutViewModel) {
    viewModel.isPaused = true
    WorkoutTimerHolder.timer?.cancel()
    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isCountdownVisible = false)
    viewModel.updateIsWorkoutRunning(isWorkoutRunning = false)
}
