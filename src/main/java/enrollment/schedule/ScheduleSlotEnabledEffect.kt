/*
 * When run, sets the view model's elevation to the inverse of the screen's activation-error flag.
 */
package enrollment.schedule

import app.enrollment5.EnrollmentViewModel

class ScheduleSlotEnabledEffect(
    private val viewModel: EnrollmentViewModel,
    private val screenState: ScheduleSlotUiState,
) {
    suspend operator fun invoke() {
        viewModel.updateElevation(!screenState.isEnrollmentActivationError)
    }
}
