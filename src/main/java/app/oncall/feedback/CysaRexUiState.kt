/*
 * Immutable screen state for the feedback flow, holding the error count, submission and exit-sheet
 * flags, rating config and data, and two medical-assistance questions with their chosen answers.
 * Every field has a default, so an empty constructor gives a valid starting state.
 */
package app.oncall.feedback

import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import oncall.feedback.CysaRexData
import oncall.feedback.CysaRexRatingConfig
import uistate.UiState

data class CysaRexUiState(
    val errorCount: Int = 0,
    val isSubmitting: Boolean = false,
    val isToShowExitBottomSheet: Boolean = false,
    val cysaRexRatingConfig: CysaRexRatingConfig = CysaRexRatingConfig(),
    val cysaRexData: CysaRexData = CysaRexData(),
    val medicalAssistanceQuestionAnswer: QuestionAnswer = QuestionAnswer(),
    val soughtMedicalAssistanceQuestionAnswer: QuestionAnswer? = null,
    val medicalAssistanceSelectedAnswer: Answer? = null,
    val soughtMedicalAssistanceSelectedAnswer: Answer? = null,
    val isToShowSoughtMedicalAssistanceQuestion: Boolean = false,
) : UiState() {
    /**
     * Computed in the constructor, so each copy recomputes it from its own errorCount: 1 gives
     * false, while 2 or more gives true.
     */
    val isMaxErrorsReached = errorCount >= 2
}
