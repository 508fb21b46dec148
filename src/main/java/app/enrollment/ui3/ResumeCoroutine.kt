/*
 * Closes the notifications sheet, then submits the selected trainer; with none set, closing the
 * sheet is all it does.
 */
package app.enrollment.ui3

class ResumeCoroutine(private val viewModel: TrainerInfoViewModel) {

    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(isBottomSheetVisible = false)

        viewModel.state.value.selectedTrainer?.let { trainer ->
            viewModel.submit(trainer)
        }
    }
}
