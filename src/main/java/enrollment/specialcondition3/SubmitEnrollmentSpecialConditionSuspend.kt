package enrollment.specialcondition3

import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import errors.FlowError
import errors.NavigationError
import mapper.toEntity
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback as Failure
import app.result.Unauthorized

internal suspend fun SpecialConditionViewModel.SubmitEnrollmentSpecialConditionSuspend() {
    val response = submitSpecialConditionUseCase(
        stepId = stepId,
        platform = navArgs.platform,
        selectedSpecialConditionId = (uiState.value as SpecialConditionUiState).selectedSpecialCondition?.key.orEmpty(),
    )

    if (response is ApiResult.Success) {
        val isEnrolled = response.data.isEnrolled
        // The enrolled toast is shown only when the backend reports enrollment.
        val toast = if (isEnrolled) EnrollmentToast.YOU_ARE_ENROLLED else null
        // State is updated before navigating, so the toast flag is set before the step changes.
        updateState { copy(isSubmitting = false, isToShowToast = isEnrolled, activeToast = toast) }
        navigateToStep(response.data.step_id)
    }

    if (response is NavigationError) {
        val step = response.step?.toEntity()
        updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
        navigateToStep(step)
    }

    if (response is FlowError) {
        handleFlowError(flowErrorRoute)
    }

    // Checked apart from Failure, so a response of both types logs out and also sets the error
    // toast.
    if (response is Unauthorized) {
        logout(appSharedPreferences)
    }

    if (response is Failure) {
        // The user stays on this step with the current selection and can submit again.
        updateState {
            copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }
}
