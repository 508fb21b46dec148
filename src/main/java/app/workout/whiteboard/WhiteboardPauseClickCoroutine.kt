/*
 * Increments the pause counter that the session store keeps under whiteboardInfoId.
 */
package app.workout.whiteboard

internal suspend fun WhiteboardWorkoutViewModel.onPauseClick() {
    workoutSessionStore.incrementPauseCounter(whiteboardInfoId)
}
