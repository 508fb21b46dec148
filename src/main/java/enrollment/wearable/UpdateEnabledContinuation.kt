/*
 * A suspend block that, when run, passes the negated error flag of the search UI state to the
 * enrollment view model's updateElevation, so an error yields false.
 */
package enrollment.wearable

import app.enrollment5.EnrollmentViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateEnabledContinuation(
    val enrollmentViewModel: EnrollmentViewModel,
    val uiState: WearableSearchUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isEnabled = !uiState.hasError
        enrollmentViewModel.updateElevation(isEnabled)
    }
}
