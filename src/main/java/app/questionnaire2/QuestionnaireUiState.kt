/*
 * Holds the questionnaire screen's whole state as an immutable, parcelable value that the view
 * model replaces with copies and stores in saved state.
 */
package app.questionnaire2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import milelor.QuestionnaireConfig

@Parcelize
data class QuestionnaireUiState(
    val questionnaireData: QuestionnaireData = QuestionnaireData(),
    val questionnaireConfig: QuestionnaireConfig = QuestionnaireConfig(),
    val questionnaireValidation: QuestionnaireValidation = QuestionnaireValidation(),
    val isQuestionnaireCompleted: Boolean = false,
    val isShortQuestionnaire: Boolean = false,
    val isFirstSplitPageAnswered: Boolean = false,
    val isSubmitResultsLoading: Boolean = false,
    val isSubmitResultsError: Boolean = false,
    val sendSessionResultsRetryAttempts: Int = 0,
    val isFreeTextFieldVisible: Boolean = true
) : Parcelable {
    /**
     * This is declared in the class body, so Parcelize does not store it. Each construction or
     * copy recomputes it from the retry count.
     */
    val hasRetryAttempts = sendSessionResultsRetryAttempts > 0
}
