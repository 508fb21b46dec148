package academy.survey.ui

import app.question.ui.AcademySurveyViewModel

// Resets the first page state when the page is entered.
class FirstPageSurveyUpdateContinuation(private val viewModel: AcademySurveyViewModel) {
    /**
     * copy keeps other fields; clearing selectedOption means re-entering the first page starts
     * with nothing selected. Always returns Unit.
     */
    fun invokeSuspend(result: Any?): Any {
        val state = viewModel.mutableUiState
        state.value = state.value.copy(isToShowBackArrow = false, selectedOption = null)
        return Unit
    }
}
