package app.workout.whiteboard

/**
 * Body of the coroutine launched when the workout is finished from the dialog.
 * Uses [WhiteboardWorkoutViewModel.exerciseStore] and [WhiteboardWorkoutViewModel.whiteboardInfoId].
 */
class FinishWorkoutFromDialogCoroutine2(
    private val viewModel: WhiteboardWorkoutViewModel,
) {
    suspend operator fun invoke() {
        // Finishes through exerciseStore keyed by whiteboardInfoId, not by the sessionId in state.
        viewModel.exerciseStore.finishManually(viewModel.whiteboardInfoId)
    }
}
