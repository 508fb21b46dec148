package nordalix

// Coroutine body run when the workout is finished from the dialog.
class FinishWorkoutFromDialogContinuation(
    private val viewModel: NordaLixViewModel
) {
    suspend operator fun invoke() {
        // Uses the view model's cardioInfoId as it is when invoked, and suspends until the
        // repository call completes.
        viewModel.paceRepository.finishManually(viewModel.cardioInfoId)
    }
}
