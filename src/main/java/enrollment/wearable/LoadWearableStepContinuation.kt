/*
 * Loads the wearable step in the view model's coroutine scope and writes the outcome into the
 * screen state. A loading flag wraps the request. Success copies progress, step index, back
 * destination and welreRel data, and an error result sets hasError.
 */
package enrollment.wearable

import androidx.lifecycle.viewModelScope
import app.enrollment5.EnrollmentViewModel
import app.enrollment.wearable.toWearableStep
import app.result.Result2 as DataResult
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch

fun WearableSetupViewModel.loadWearableStep() {
    viewModelScope.launch {
        // Clears any earlier error so that a retry starts without the error screen.
        state.value = state.value.copy(isLoading = true, hasError = false)
        val step = composeRoute.navigationKey.toWearableStep
        val result = getEnrollmentWearable(step)
        if (result is DataResult.Success) {
            val wearable = result.data
            onProgressUpdate(wearable.progress)
            currentStepIndex = wearable.version
            // Shared across the companion, so the back route stays set beyond this view model.
            EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(wearable.previousStep)
            state.value = state.value.copy(welreRel = wearable.data)
        }
        if (result is DataResult.ErrorResult) {
            state.value = state.value.copy(hasError = true)
        }
        // Runs after both checks, so loading ends whether the result succeeded, failed or was
        // neither type.
        state.value = state.value.copy(isLoading = false)
    }
}
