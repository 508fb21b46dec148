/*
 * Marks the form submitting, turns the step controller's answered questions into SurveyAnswer
 * items and posts them under the current survey id. Success logs an event and finishes with result
 * 1005, while an error clears submitting and raises the toast flag.
 */
package app.question.ui

import academy.survey.SurveyAnswer
import academy.survey.SurveyBody
import app.navigation18.NavDirection
import extensions.orZero
import app.result.Result2

/*
 *
 * SubmitAcademySurveyCoroutine sends the answered academy survey
 * and reports the result to the screen.
 */
internal class SubmitAcademySurveyCoroutine(
    private val viewModel: AcademySurveyViewModel,
) {
    suspend operator fun invoke() {
        viewModel.updateState { copy(isSubmitting = true) }
        val surveyId = viewModel.state.value.academySurvey?.id.orZero()

        val surveyQuestions = viewModel.stepControllerState.value?.survey?.questions ?: emptyList()
        // Unanswered questions are dropped, and each answer carries its single choice key in a
        // one-item list.
        val surveyAnswers = surveyQuestions.mapNotNull { surveyQuestion ->
            surveyQuestion.answer?.let { answer ->
                val choiceKey = answer.answer
                // Free text is sent only for the "other" choice: "other" with free text "late"
                // gives answerText "late", and any other key gives null.
                val answerText = if (choiceKey == "other" && surveyQuestion.answerFreeText != null) {
                    surveyQuestion.answerFreeText?.answer
                } else {
                    null
                }
                SurveyAnswer(
                    questionKey = surveyQuestion.key,
                    answerKeys = listOf(choiceKey),
                    answerText = answerText,
                )
            }
        }

        // Any other result changes nothing, so isSubmitting stays true.
        when (viewModel.surveyRepository.queryDetailed(surveyId, SurveyBody(surveyAnswers))) {
            is Result2.Success -> {
                viewModel.academyEvents.analytics.logEventWithDefaults(
                    eventName = "MA_academy_survey_submit",
                    category = "Academy",
                )
                viewModel.navigateTo(NavDirection.FinishActivityWithResultDirection(1005))
            }
            is Result2.ErrorResult -> {
                viewModel.updateState { copy(isSubmitting = false, isToShowToast = true) }
            }
            else -> Unit
        }
    }
}
