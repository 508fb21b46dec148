/*
 * Submits one chosen trainer with the view model's current step index and turns the result into
 * navigation, a link dialog or a toast. Submitting is flagged and any toast hidden before the
 * call, and submitting is cleared again after every outcome. Branches are tested in order, so a
 * result that matches Success is never checked against later types, and an unmatched result only
 * ends the submission.
 */
package app.enrollment.ui3

import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import app.enrollment6.EnrollmentNavigation
import sessionsetup.toNavigationOrNull
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import trainer2.PersonalTrainer

/**
 * Submits the selected trainer and reacts to the result.
 */
internal class SelectTrainerEffect(
    private val viewModel: TrainerPickingViewModel,
    private val trainer: PersonalTrainer,
) {
    suspend operator fun invoke() {
        viewModel.state.value =
            viewModel.state.value.copy(
                isSubmitting = true,
                isToShowToast = false,
            )

        // currentStepIndex holds the version that LoadAvailableTrainersEffect stored from the
        // fetched response.
        when (val response = viewModel.trainerSelectionUseCase.submit(viewModel.currentStepIndex, trainer)) {
            is Result2.Success<*> -> {
                val responseData = response.data as EnrollmentNavigation

                // A missing nextStep yields an empty type and key through orEmpty, so the request
                // is still built, with two empty strings.
                viewModel.navigateWith(
                    toVideoRequest(
                        trainer = trainer,
                        type = responseData.nextStep?.type.orEmpty(),
                        key = responseData.nextStep?.key.orEmpty(),
                    ),
                )
            }

            is EnrollmentReSubmit -> {
                // A required step that cannot be mapped gives null, which is passed to
                // navigateToDestination as is.
                val requiredStep = response.requiredStep?.toNavigationOrNull()

                viewModel.state.value =
                    viewModel.state.value.copy(
                        isSubmitting = false,
                        isToShowToast = false,
                        activeToast = null,
                    )

                viewModel.navigateToDestination(requiredStep)
            }

            is ErrorNoInternetResult -> {
                // No toast is raised here; only the final reset below changes the state.
                viewModel.navigateTo(viewModel.backButtonConfig)
            }

            is EnrollmentValidateEligibility -> {
                val redirectUrl = response.redirectUrl
                viewModel.state.value =
                    viewModel.state.value.copy(
                        isSubmitting = false,
                        isToShowToast = false,
                        activeToast = null,
                    )
                viewModel.showLinkDialog(redirectUrl)
            }

            is NetworkUnavailableResult -> {
                // Like the success and no-internet branches, this leaves the state as set before
                // the call until the final reset.
                viewModel.onAppSharedPreferencesReady(viewModel.appSharedPreferences)
            }

            is ApiResultFallback -> {
                // The only branch that shows a toast; TrainerPickingToastEffect forwards
                // isToShowToast and activeToast to the enrollment view model.
                val activeToast = EnrollmentToast.GENERIC_ERROR
                viewModel.state.value =
                    viewModel.state.value.copy(
                        isSubmitting = false,
                        isToShowToast = true,
                        activeToast = activeToast,
                    )
            }

            else -> Unit
        }
        // Submission has finished, whatever the outcome
        viewModel.state.value = viewModel.state.value.copy(isSubmitting = false)
    }
}
