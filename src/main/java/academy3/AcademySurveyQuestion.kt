/*
 * One survey question with its answer choices, the chosen or free-text answer, and error state,
 * all optional when decoding thanks to defaults.
 */
package academy3

import academy.survey.Answer
import kotlinx.serialization.Serializable

@Serializable
data class AcademySurveyQuestion(
    val key: String,
    val text: String,
    val answers: List<AcademySurveyAnswers>,
    val answer: Answer.SingleChoice? = null,
    val answerFreeText: Answer.FreeText? = null,
    val hasError: Boolean = false,
    val errorType: ErrorState? = null,
) {
    companion object
}
