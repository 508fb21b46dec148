package enrollment.shipaddress

import app.enrollment5.EnrollmentViewModel

/** Enables [form] while [uiState] has no error. */
internal class FormEnabledEffect(
    private val form: EnrollmentViewModel,
    private val uiState: ShipAddressUiState
) {
    fun update() {
        // Each call overwrites the last value: hasError true disables, false enables.
        val enabled = !uiState.hasError
        form.updateElevation(enabled)
    }
}
