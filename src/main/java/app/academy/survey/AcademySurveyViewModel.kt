package app.academy.survey

import academy.survey.Answer
import academy3.AcademySurvey
import academy3.AcademySurveyQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel para gestionar el estado de la encuesta de academia
 */
class AcademySurveyViewModel(
    academySurvey: AcademySurvey,
) {

    /**
     * Holds the latest questions. _uiState only sees them after emitState.
     */
    var survey: AcademySurvey = academySurvey

    private val _uiState = MutableStateFlow(
        value = FormSurveyState(
            questions = academySurvey.questions ?: emptyList(),
            currentQuestionSelectedIndex = 0,
            isContinueButtonVisible = false,
        ),
    )

    val uiState: StateFlow<FormSurveyState> = _uiState.asStateFlow()

    /** The state itself, for the survey screen's view model to move the question index and the continue button. */
    val stateFlow: MutableStateFlow<FormSurveyState> get() = _uiState

    /**
     * Actualiza una pregunta de la encuesta
     */
    fun updateQuestion(
        update: (AcademySurveyQuestion) -> AcademySurveyQuestion,
        questionKey: String,
    ) {
        // A null question list or an unknown key leaves the survey unchanged.
        val questions = survey.questions ?: return
        val foundQuestion = questions.find { it.key == questionKey } ?: return
        val updatedQuestions = survey.questions?.toMutableList() ?: ArrayList()
        // Matches by equality, so the first question equal to the found one is replaced.
        val index = updatedQuestions.indexOf(foundQuestion)
        var updatedQuestion: AcademySurveyQuestion? = null
        if (index >= 0) {
            updatedQuestion = update(updatedQuestions[index])
            updatedQuestions[index] = updatedQuestion
        }
        // Only the list is kept. The updated question is discarded.
        val newQuestions = Pair(updatedQuestions, updatedQuestion).first
        survey = AcademySurvey(
            id = survey.id,
            questions = newQuestions,
            title = survey.title,
        )
    }

    /**
     * Responde una pregunta
     */
    fun answerQuestion(
        questionKey: String, answer: Answer<*>,
    ) {
        val isTextAnswer = answer is Answer.FreeText

        // Actualizar en la encuesta
        updateQuestion(
            update = SelectAnswerUpdate(isTextAnswer = isTextAnswer, answer),
            questionKey = questionKey,
        )

        // Must follow the update so observers receive the new question list.
        emitState()
    }

    /**
     * Emite el estado actual en _uiState
     */
    fun emitState() {
        // Only questions are replaced. The selected index and button visibility are kept.
        _uiState.update { current: FormSurveyState ->
            current.copy(
                questions = survey.questions ?: emptyList(),
            )
        }
    }

}
