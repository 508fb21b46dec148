/*
 * When invoked, passes the toast flag and active toast from the captured TrainerInfoUiState to the
 * enrollment view model.
 */
package app.enrollment.ui3

import app.enrollment5.EnrollmentViewModel
import app.enrollment.ui3.TrainerInfoUiState

class ShowToastEffect(
    private val enrollmentViewModel: EnrollmentViewModel,
    private val uiState: TrainerInfoUiState
) {
    suspend operator fun invoke() {

        enrollmentViewModel.toShowToast(
            uiState.isToShowToast,
            uiState.activeToast,
        )
    }
}
