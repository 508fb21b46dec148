/*
 * Seeds the assessment view model with the given questions only when it holds none, then launches
 * SetQuestionsContinuation in its scope without waiting for it.
 */
package app.navigation6

import app.assessment.ui.AssessmentViewModel
import app.assessment.ui.SetQuestionsContinuation
import app.onboarding7.Question
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QuestionsLoader(
    private val viewModel: AssessmentViewModel,
    private val questions: List<Question>,
    private val listener: BannerViewModel
) {
    suspend fun load(): Unit {
        if (viewModel.state.value.questions.isEmpty()) {
            viewModel.updateState {
                copy(
                    questions = questions
                )
            }
            viewModel.viewModelScope.launch(block = SetQuestionsContinuation(questions, viewModel, null))
        }
        // The banner listener becomes the error listener on every call, even when questions were
        // already present.
        viewModel.errorListener = listener
    }

}
