/*
 * State reducer for playback time: newDuration keeps the raw elapsed value, while currentDuration
 * gets it clamped between zero and the video length read from the view model's current state.
 */
package app.workout.whiteboard

class ElapsedTimeStateUpdate(
    private val elapsedTime: Long,
    private val viewModel: ClassWorkoutViewModel
) : (ClassWorkoutUiState) -> ClassWorkoutUiState {
    override fun invoke(state: ClassWorkoutUiState): ClassWorkoutUiState {
        val videoEnd = viewModel.state.value.videoDuration
        val clampedDuration = elapsedTime.coerceIn(0L..videoEnd)
        return state.copy(
            currentDuration = clampedDuration,
            newDuration = elapsedTime
        )
    }
}
