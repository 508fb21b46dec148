package app.enrollment.ui3

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import trainer2.PersonalTrainer

/**
 * UI state of the trainer picking step.
 */
internal data class TrainerPickingUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSubmitting: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val scrollMovement: Short = 0,
    val availableTrainers: List<PersonalTrainer> = emptyList()
) : UiState() {
    /** The trainer shown on pager page [index]. */
    fun trainerAt(index: Int): PersonalTrainer = availableTrainers[index]
}
