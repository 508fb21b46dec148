package enrollment.wearable

import androidx.lifecycle.viewModelScope
import app.enrollment5.EnrollmentViewModel
import app.enrollment.wearable.EnrollmentConditionMapper
import app.result.Result2 as DataResult
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch

fun WearableSearchViewModel.loadWearableStep() {
    viewModelScope.launch {
        // Clearing hasError here lets a retry hide the previous error dialog behind the loading
        // screen.
        state.value = state.value.copy(isLoading = true, hasError = false)
        val step = EnrollmentConditionMapper.toWearableStep(stepFlags.condition)
        val result = getEnrollmentWearable(step)
        if (result is DataResult.Success) {
            val wearable = result.data
            onDeviceLoaded(wearable.device)
            wearableId = wearable.id
            // Shared across the companion, so the next route stays set beyond this view model.
            EnrollmentViewModel.pendingRoute = EnrollmentEvent.from(wearable.nextCondition)
            state.value = state.value.copy(welreRel = wearable.welreRel)
        }
        // Any other result leaves the data and error flag as they were.
        if (result is DataResult.ErrorResult) {
            state.value = state.value.copy(hasError = true)
        }
        // Runs after either branch, so loading always ends once a result returns.
        state.value = state.value.copy(isLoading = false)
    }
}
