package app.academy.survey

import academy3.AcademySurveyQuestion

/**
 * Representa el estado de una encuesta de academia en la interfaz de usuario.
 *
 * @property questions La lista completa de preguntas que forman parte de esta encuesta
 * @property currentQuestionSelectedIndex El índice de la pregunta seleccionada actualmente
 * @property isContinueButtonVisible Indica si el botón "Continuar" debe mostrarse actualmente
 */
data class FormSurveyState(
    val questions: List<AcademySurveyQuestion> = emptyList(),
    val currentQuestionSelectedIndex: Int = 0,
    val isContinueButtonVisible: Boolean = false,
)
