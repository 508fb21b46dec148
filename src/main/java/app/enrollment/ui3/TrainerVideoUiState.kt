/*
 * State of the video step: the decoded trainer, whether the sheet shows, and whether skip was
 * pressed.
 */
package app.enrollment.ui3

import uistate.UiState
import trainer2.PersonalTrainer

data class TrainerVideoUiState(
    val selectedTrainer: PersonalTrainer? = null,
    val isBottomSheetVisible: Boolean  = false,
    val hasSkipped: Boolean = false
) : UiState() {
}
