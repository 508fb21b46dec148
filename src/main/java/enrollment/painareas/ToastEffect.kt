/*
 * Passes the state's toast flag and active toast on to the enrollment view model.
 */
package enrollment.painareas

import app.enrollment5.EnrollmentViewModel

internal class ToastEffect(private val toaster: EnrollmentViewModel, private val state: PainAreasUiState) {
    suspend operator fun invoke() {

        toaster.toShowToast(state.isToShowToast, state.activeToast)
    }
}
