/*
 * Draws a question's answers as radio rows when the state is visible, marking the answer equal to
 * the state's selection; each row and its radio share one click handler that updates the state
 * first and then calls back.
 */
package app.ui.answer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.triage.model.Answer
import app.triage.model.QuestionAnswer

/**
 * A question's answers, one selectable row each; picking one keeps it in the state (which clears
 * its error) and hands it to onAnswerSelected.
 */
@Composable
fun CustomQuestionAnswers(
    state: CustomQuestionAnswerState,
    questionAnswer: QuestionAnswer,
    onAnswerSelected: (Answer) -> Unit,
) {
    // A hidden state composes nothing, not even the empty column.
    if (!state.isVisible()) return
    val selected = state.answerState.value.selectedAnswer
    Column(modifier = Modifier.fillMaxWidth()) {
        // One row per answer, in list order; an empty list leaves an empty column.
        questionAnswer.answers.forEach { answer ->
            val onClick = {
                state.updateAnswer(answer)
                onAnswerSelected(answer)
            }
            // The row and its radio get the same handler, so a tap anywhere on the row selects the
            // answer.
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = answer == selected, onClick = onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = answer == selected, onClick = onClick)
                // Uses the answer's own text, or its string resource when that text is null.
                Text(answer.value ?: stringResource(answer.resValue))
            }
        }
    }
}
