/*
 * Forwards the screen's toast flag and active toast to the view model.
 */
package enrollment.condition

import app.enrollment5.EnrollmentViewModel

suspend fun showConditionToast(
    enrollmentState: EnrollmentViewModel,
    screenState: ConditionUiState
) {
    enrollmentState.toShowToast(screenState.isToShowToast, screenState.activeToast)
}
