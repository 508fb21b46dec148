/*
 * Loads the special-condition step for the current route type and maps the reply onto the view
 * model's state and navigation. On success it fills the option list, restores the saved pick,
 * reports progress, records the previous step and keeps the version for the later submit call. A
 * required-step reply navigates to that step, a no-internet reply goes back, and a failure shows
 * the error screen.
 */
package enrollment.specialcondition3

import app.enrollment5.EnrollmentViewModel
import app.enrollment3.EnrollmentSpecialConditionInfo
import enrollment.model.EnrollmentReSubmit as NavigationError
import enrollment.model.ErrorNoInternetResult
import enrollment.step.EnrollmentEvent
import sessionsetup.toNavigationOrNull
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback as Failure

internal suspend fun SpecialConditionViewModel.GetEnrollmentSpecialConditionSuspend() {
    // A null route type is sent as an empty string.
    val response = getSpecialConditionUseCase.invoke(navArgs.type.orEmpty())

    if (response is ApiResult.Success) {
        val specialCondition = response.data as EnrollmentSpecialConditionInfo
        val options = specialCondition.specialConditionOptions?.options
        // The pick is the first option whose key equals the saved option; for keys A and B with B
        // saved, B is selected, and no match or null options leaves nothing selected.
        updateState {
            copy(
                isLoading = false,
                specialConditions = options,
                selectedSpecialCondition = options?.firstOrNull { it.key == specialCondition.data?.selectedSpecialConditionOption },
            )
        }
        onProgressUpdate(specialCondition.progress)
        // Set through the class, not the instance, so the step before this one is shared by every
        // EnrollmentViewModel.
        EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(specialCondition.previousStep)
        // Kept for the submit call, which sends it back as the version.
        currentStepIndex = specialCondition.version
    }

    if (response is NavigationError) {
        val step = response.requiredStep?.toNavigationOrNull()
        // Clears submit and toast state the same way the submit path does before it leaves the
        // step.
        updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
        navigateToDestination(step)
    }

    if (response is ErrorNoInternetResult) {
        navigateTo(backButtonConfig)
    }

    if (response is Failure) {
        // Clearing isLoading here matters because the screen checks isLoading before hasError.
        updateState { copy(isLoading = false, hasError = true) }
    }
}
