/*
 * Tells the enrollment view model to raise elevation only when the state has no error.
 */
package enrollment.painareas

import app.enrollment5.EnrollmentViewModel

internal class SetEnabledEffect(private val controller: EnrollmentViewModel, private val state: PainAreasUiState) {
    suspend operator fun invoke() {
        controller.updateElevation(!state.hasError)
    }
}
