/*
 * Renders a one-choice answer list from the state's current answer value and reports each tap both
 * to the state and to the caller.
 */
package questionui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.question.ChoiceRow

/** A one-choice question's answers, one row each, and the required-answer error while the state has one. */
@Composable
fun QuestionAnswers(state: CustomQuestionAnswerState, onAnswerSelected: (Answer) -> Unit) {
    // Null when nothing is chosen, and then no row is marked; otherwise a row is marked when its
    // key matches, so answers are compared by key.
    val selected = state.answerState.value.selectedAnswer
    Column {
        // Each row shows the answer's value text, falling back to its string resource when value
        // is null.
        state.answerState.value.answers.forEach { answer ->
            ChoiceRow(answer.value ?: stringResource(answer.resValue), answer.key == selected?.key) {
                // On every tap the state is updated first, and only then is the caller told.
                state.updateAnswer(answer)
                onAnswerSelected(answer)
            }
        }
        if (state.isFocused()) {
            Text(
                text = stringResource(R.string.form_common_empty_error),
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
