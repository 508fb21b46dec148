package app.enrollment.ui3

import app.enrollment5.EnrollmentViewModel

/**
 * Passes the inverted error flag of the current state to the view model.
 */
internal class TrainerPickingLoadingEffect(
    private val trainerPicker: EnrollmentViewModel,
    private val state: TrainerPickingUiState
) {
    suspend operator fun invoke() {
        // An error state passes false; elevation is requested only while there is no error.
        val elevate = !state.hasError
        trainerPicker.updateElevation(elevate)
    }
}
