/*
 * Holds the trainer info screen's state, with every field defaulting to null or false;
 * ShowToastEffect passes on isToShowToast and activeToast.
 */
package app.enrollment.ui3

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import trainer2.PersonalTrainer

data class TrainerInfoUiState(
    val selectedTrainer: PersonalTrainer? = null,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val isBottomSheetVisible: Boolean = false
) : UiState() {
}
