package app.enrollment.ui3

import app.enrollment5.EnrollmentViewModel

/**
 * Controls the toast visibility and content based on the current UI state.
 */
internal class TrainerPickingToastEffect(
    private val trainerPicker: EnrollmentViewModel,
    private val state: TrainerPickingUiState
) {
    /**
     * Passes the flag and the toast through unchanged, so a null toast can reach the view model.
     */
    suspend operator fun invoke() {
        trainerPicker.toShowToast(
            state.isToShowToast,
            state.activeToast
        )
    }
}
