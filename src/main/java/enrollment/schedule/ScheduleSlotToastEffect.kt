/*
 * When run, passes the screen's toast flag and active toast on to the enrollment view model.
 */
package enrollment.schedule

import app.enrollment5.EnrollmentViewModel

class ScheduleSlotToastEffect(
    private val viewModel: EnrollmentViewModel,
    private val screenState: ScheduleSlotUiState,
) {
    suspend operator fun invoke() {
        viewModel.toShowToast(screenState.isToShowToast, screenState.activeToast)
    }
}
