/*
 * Fetches the trainer list through the view model's repository and writes the outcome into its
 * state. Loading is switched on and the error cleared first; a success then stores progress, step
 * index, the shared enrollment destination and the trainers, while a failure sets the error flag.
 * Each write copies the current state, so other fields survive, and loading is switched off after
 * any result.
 */
package app.enrollment.ui3

import enrollment.step.EnrollmentEvent
import app.enrollment5.EnrollmentViewModel
import app.result.Result2
import trainer2.EnrollmentTrainers

internal class LoadAvailableTrainersEffect(
    private val viewModel: TrainerPickingViewModel,
) {
    suspend operator fun invoke() {
        // Show the loading state while the trainers are fetched
        viewModel.state.value =
            viewModel.state.value.copy(
                isLoading = true,
                hasError = false,
            )

        when (val response = viewModel.trainersRepository.fetchCurrentUser()) {
            is Result2.Success -> {
                // Throws ClassCastException if a success carries any other payload type.
                val trainerPickingResponse = response.data as EnrollmentTrainers
                viewModel.onProgressUpdate(trainerPickingResponse.progress)
                // The response version becomes the step index that SelectTrainerEffect later
                // submits.
                viewModel.currentStepIndex = trainerPickingResponse.version
                val dbNavigationtrainer = trainerPickingResponse.previousStep
                val currentDestination = EnrollmentEvent.fromStep(dbNavigationtrainer)

                EnrollmentViewModel.currentDestination = currentDestination
                viewModel.state.value =
                    viewModel.state.value.copy(availableTrainers = trainerPickingResponse.data)
            }

            is Result2.ErrorResult -> {
                viewModel.state.value = viewModel.state.value.copy(hasError = true)
            }

            is Result2.Loading -> Unit
        }
        // Loading ends once the response has been handled
        viewModel.state.value = viewModel.state.value.copy(isLoading = false)
    }
}
