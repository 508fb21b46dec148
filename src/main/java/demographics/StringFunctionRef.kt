/*
 * A one-argument callback. Index 0 sends a string to DemographicsViewModel.onTextEntered. Any
 * other index records an Answer in QuestionnaireViewModel's form by assigning an updated copy of
 * the whole state.
 */
package demographics

import androidx.compose.runtime.MutableState
import app.triage.model.Answer
import answers.AnswerGroup
import questionnaire.QuestionnaireState
import questionnaire.QuestionnaireViewModel

class StringFunctionRef(
    val receiver: Any,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(
        arg: Any?,
    ) {
        when (index) {
            0 -> {
                (receiver as DemographicsViewModel).onTextEntered(arg as String)
            }
            else -> {
                val answer = arg as Answer
                val viewModel = receiver as QuestionnaireViewModel
                val form = (viewModel.state.value as QuestionnaireState).form
                if (form != null) {
                    @Suppress("UNCHECKED_CAST")
                    val holder = viewModel.state as MutableState<Any?>
                    val current = viewModel.state.value as QuestionnaireState
                    val answers = form.answers
                    holder.value = current.copy(
                        form = form.copy(
                            answers = if (answers != null) AnswerGroup.withAnswer(answers, answer) else null,
                        ),
                    )
                }
            }
        }
    }
}
