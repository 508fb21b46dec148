/*
 * Submits the selected special condition with the stored version and the route type, then maps the
 * reply onto state and navigation. On success it moves to the next step and, when the reply is
 * ready to onboard, raises the enrolled toast. Other replies navigate to a required step, go back,
 * pass the preferences on when unauthorized, or show a generic error toast.
 */
package enrollment.specialcondition3

import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import app.enrollment6.EnrollmentNavigation
import enrollment.model.EnrollmentReSubmit as NavigationError
import enrollment.model.ErrorNoInternetResult
import sessionsetup.toNavigationOrNull
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback as Failure
import app.result.Unauthorized

internal suspend fun SpecialConditionViewModel.SubmitEnrollmentSpecialConditionSuspend() {
    // A null type or no selection is sent as an empty string, so submitting with nothing picked
    // sends an empty key.
    val response = submitSpecialConditionUseCase.sendMfaCode(
        currentStepIndex,
        navArgs.type.orEmpty(),
        state.value.selectedSpecialCondition?.key.orEmpty(),
    )

    if (response is ApiResult.Success<*>) {
        val navigation = response.data as EnrollmentNavigation
        val isEnrolled = navigation.readyToOnboard
        // With readyToOnboard true the enrolled toast is shown; with false, toast is null and
        // isToShowToast stays false.
        val toast = if (isEnrolled) EnrollmentToast.YOU_ARE_ENROLLED else null
        updateState { copy(isSubmitting = false, isToShowToast = isEnrolled, activeToast = toast) }
        navigateToDestination(navigation.nextStep)
    }

    if (response is NavigationError) {
        val step = response.requiredStep?.toNavigationOrNull()
        updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
        navigateToDestination(step)
    }

    if (response is ErrorNoInternetResult) {
        navigateTo(backButtonConfig)
    }

    if (response is Unauthorized) {
        onAppSharedPreferencesReady(appSharedPreferences)
    }

    if (response is Failure) {
        // Ending the submit re-enables the button, and the generic error toast is shown instead of
        // navigating.
        updateState {
            copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }
}
