/*
 * Returns a copy of the question holding the new answer with its error cleared. A text answer
 * fills answerFreeText and leaves the choice answer as it was. A choice answer replaces answer and
 * empties answerFreeText.
 */
package app.academy.survey

import academy.survey.Answer
import academy3.AcademySurveyQuestion
import academy3.ErrorState

/**
 * Guarda la respuesta de una pregunta y limpia su estado de error
 */
internal class SelectAnswerUpdate(
    private val isTextAnswer: Boolean, val answer: Answer<*>,
) : (AcademySurveyQuestion) -> AcademySurveyQuestion {
    /**
     * The casts throw if isTextAnswer disagrees with the answer's real type; answerQuestion
     * derives the flag from that type.
     */
    override fun invoke(question: AcademySurveyQuestion): AcademySurveyQuestion =
        if (isTextAnswer) {
            question.copy(
                answerFreeText = answer as Answer.FreeText,
                hasError = false,
                errorType = ErrorState.None,
            )
        } else {
            question.copy(
                answer = answer as Answer.SingleChoice,
                answerFreeText = null,
                hasError = false,
                errorType = ErrorState.None,
            )
        }
}
