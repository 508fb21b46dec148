package enrollment.shipaddress

import app.enrollment5.EnrollmentViewModel

/** Passes the toast flag and the active toast of [uiState] to [toaster]. */
internal class ShowToastEffect(
    private val toaster: EnrollmentViewModel,
    private val uiState: ShipAddressUiState
) {
    suspend fun show() {
        // Both values are passed even when the flag is false or the toast is null.
        toaster.toShowToast(uiState.isToShowToast, uiState.activeToast)
    }
}
