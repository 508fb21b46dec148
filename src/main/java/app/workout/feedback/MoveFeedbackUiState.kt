package app.workout.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import questionnaire2.MoveQuestionnaireData
import questionnaire2.MoveQuestionnaireValidation
import uistate.UiState

/**
 * The Move session feedback's state: the member's answers and their validation; a demo session (and a new
 * activation's demo) swaps some titles. Parcelable, as the view model keeps it in its saved state.
 */
@Parcelize
data class MoveFeedbackUiState(
    val isLoading: Boolean = false,
    val questionnaireData: MoveQuestionnaireData = MoveQuestionnaireData(),
    val questionnaireValidation: MoveQuestionnaireValidation = MoveQuestionnaireValidation(),
    val isDemo: Boolean = false,
    val isDemoNewActivation: Boolean = false,
) : UiState(), Parcelable
