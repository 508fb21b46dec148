/*
 * Draws one labeled checkbox per answer of a question, stacked in a full-width column, followed by
 * a single switch row. Selection is not stored here: the caller supplies the chosen answer and
 * receives clicks through onSelectedAnswer, so the list only reflects the state it is given.
 */
package app.oncall.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import app.ui.answer.LabeledCheckbox
import app.ui.components4.SwitchOption
import app.ui.dimens11.Dimens
import app.ui.modifier.testTagged

@Composable
internal fun AnswerList(
    modifier: Modifier = Modifier,
    spaceVertical: Dp,
    question: QuestionAnswer?,
    selectedAnswer: Answer?,
    enabled: Boolean,
    switchActiveText: String,
    onSelectedAnswer: (Answer) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // A null question or a null answer list draws no checkboxes, but the switch row below
        // still appears.
        question?.answers?.forEachIndexed { index, answer ->
            val testTag = question.testTagId.format(index)
            // Selection is by equality with selectedAnswer, so a null selection leaves every box
            // unchecked.
            val isSelected = selectedAnswer == answer
            // Literal text wins; the string resource is looked up only when value is null.
            val answerText = answer.value ?: stringResource(answer.resValue)
            LabeledCheckbox(
                modifier = Modifier
                    .testTagged(testTag)
                    .padding(top = Dimens.spacingMedium),
                item = answer,
                selected = isSelected,
                onClick = onSelectedAnswer,
                text = answerText,
                enabled = enabled,
            )
        }

        SwitchOption(
            spaceTop = spaceVertical,
            enabled = enabled,
            text = switchActiveText,
        )
    }
}
