/*
 * Returns a copy of the question with hasError taken straight from isRequired and errorType from
 * state, so passing false clears the flag whatever state holds.
 */
package app.academy.survey

import academy3.AcademySurveyQuestion
import academy3.ErrorState

/**
 * Actualiza el estado de requerido/error de una pregunta
 */
internal class QuestionRequiredUpdate(
    private val isRequired: Boolean,
    private val state: ErrorState,
) : (AcademySurveyQuestion) -> AcademySurveyQuestion {
    override fun invoke(updateQuestion: AcademySurveyQuestion): AcademySurveyQuestion =
        updateQuestion.copy(
            hasError = isRequired,
            errorType = state,
        )
}
