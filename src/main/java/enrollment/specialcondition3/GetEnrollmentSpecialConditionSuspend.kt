package enrollment.specialcondition3

import app.enrollment5.EnrollmentViewModel
import errors.FlowError
import errors.NavigationError
import mapper.toEntity
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback as Failure
import step.StepRoute

internal suspend fun SpecialConditionViewModel.GetEnrollmentSpecialConditionSuspend() {
    val response = getSpecialConditionUseCase(navArgs.platform)

    // Each type check is a separate if, not else-if, so a response matching several types runs
    // every matching branch.
    if (response is ApiResult.Success) {
        val specialCondition = response.data
        updateState {
            copy(
                isLoading = false,
                specialConditions = specialCondition.specialConditions,
            )
        }
        onStepInfoLoaded(specialCondition.stepInfo)
        // Set through the class, not the instance, so the next route is shared by every
        // EnrollmentViewModel.
        EnrollmentViewModel.nextStepRoute = StepRoute.fromStep(specialCondition.navigation)
        // Kept for the submit call, which sends it back as stepId.
        stepId = specialCondition.step_id
    }

    if (response is NavigationError) {
        val step = response.step?.toEntity()
        updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
        navigateToStep(step)
    }

    if (response is FlowError) {
        handleFlowError(flowErrorRoute)
    }

    if (response is Failure) {
        // Shows the full retry screen, unlike a submit failure, which only shows a toast.
        updateState { copy(isLoading = false, hasError = true) }
    }
}
