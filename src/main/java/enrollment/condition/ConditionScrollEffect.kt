/*
 * Sets elevation on the view model to the inverse of hasError.
 */
package enrollment.condition

import app.enrollment5.EnrollmentViewModel

suspend fun updateConditionElevation(
    enrollmentState: EnrollmentViewModel,
    screenState: ConditionUiState
) {
    enrollmentState.updateElevation(!screenState.hasError)
}
