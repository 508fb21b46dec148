/*
 * Reducer step that sets the overlay flag and increases the interaction count by one.
 */
package app.workout.whiteboard

class InteractionCountUpdate(
    private val showOverlay: Boolean,
    private val viewModel: WhiteboardWorkoutViewModel
) : (WhiteboardWorkoutUiState) -> WhiteboardWorkoutUiState {

    override fun invoke(state: WhiteboardWorkoutUiState): WhiteboardWorkoutUiState {
        // The count is read from the view model's live state, not from the state argument, so a
        // live count of 4 yields 5.
        val interactionCount = (viewModel.state.value as WhiteboardWorkoutUiState).interactionCount + 1
        return state.copy(showOverlay = showOverlay, interactionCount = interactionCount)
    }
}
