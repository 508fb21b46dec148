/*
 * State reducer for a pause or resume: it shows the overlay only when pausing and stores one more
 * than the view model's current interaction count.
 */
package app.workout.whiteboard

class InteractionCountStateUpdate(
    private val isPause: Boolean,
    private val viewModel: ClassWorkoutViewModel
) : (ClassWorkoutUiState) -> ClassWorkoutUiState {
    override fun invoke(state: ClassWorkoutUiState): ClassWorkoutUiState {
        val count = viewModel.state.value.interactionCount + 1
        return state.copy(
            showOverlay = isPause,
            interactionCount = count
        )
    }
}
