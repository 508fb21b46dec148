/*
 * Links a form view model to the shared renravo view model and turns form submission states into
 * shared state and navigation. It first sets the route, hands over three page callbacks, starts
 * the form and shows the progress bar. Then it suspends collecting submissionState, so invoke
 * returns only when that collection ends or is cancelled.
 */
package app.renravo.navigation


import app.renravo.form.RenravoState as FormSubmissionState
import app.renravo.form.RenravoFormViewModel
import renravo.ui.RenravoViewModel

// Connects the form view model to the shared renravo state and reacts to form submissions.
class RenravoFormInitializer(
    private val viewModel: RenravoViewModel,
    private val formViewModel: RenravoFormViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setRoute(RenravoPlanRoute)
        // These are bound references to this formViewModel instance, and a later invoke replaces
        // them with the new form's methods.
        viewModel.previousPage = formViewModel::goToPreviousPage
        viewModel.pageSelectedIndex = formViewModel::getPageSelectedIndex
        viewModel.formPagesSize = formViewModel::getFormPagesSize
        // A null token or subCategory is passed as an empty string.
        formViewModel.start(
            viewModel.state.value.token ?: "",
            viewModel.mainCategory,
            viewModel.subCategory ?: "",
            viewModel.entryPoint,
        )
        viewModel.state.value =
            viewModel.state.value.copy(
                isToShowProgressBar = true
            )
        formViewModel.submissionState.collect { submissionState ->
            when (submissionState) {
                FormSubmissionState.Idle ->
                    viewModel.state.value =
                        viewModel.state.value.copy(isSubmitting = false)

                FormSubmissionState.Submitting ->
                    viewModel.state.value =
                        viewModel.state.value.copy(isSubmitting = true)

                // Order matters: a pending direction wins, then finishing goes back, then goals
                // load unless completed or skipped, otherwise the renravo finishes.
                FormSubmissionState.Success -> {
                    viewModel.onFormSubmitted()
                    val direction = viewModel.pendingDirection
                    if (direction != null) {
                        viewModel.navigate(direction)
                    } else if (viewModel.shouldFinish()) {
                        viewModel.navigate(RenravoRoutes.defaultKey)
                    } else if (!viewModel.state.value.isCompleted && viewModel.skipGoals != true) {
                        viewModel.loadGoals()
                        // Only this Success branch clears isSubmitting, and the other branches
                        // leave it unchanged.
                        viewModel.state.value =
                            viewModel.state.value.copy(isSubmitting = false)
                    } else {
                        viewModel.finishRenravo()
                    }
                }
            }
        }
    }
}
