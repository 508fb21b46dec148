package academy.survey.ui

import app.question.ui.AcademySurveyViewModel

// Resets the first page state when the page is entered.
class FirstPageSurveyUpdateContinuation(private val viewModel: AcademySurveyViewModel) {
    /**
     * copy keeps other fields: re-entering the first page hides the back arrow. Always returns
     * Unit.
     */
    fun invokeSuspend(result: Any?): Any {
        val state = viewModel.state
        state.value = state.value.copy(isToShowBackArrow = false)
        return Unit
    }
}
