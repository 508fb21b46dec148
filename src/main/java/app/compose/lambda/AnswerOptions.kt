/*
 * Renders a full-width column with one labeled checkbox per answer, followed by a switch option
 * titled with the API message. The caller owns selection: a checkbox shows as selected when its
 * answer equals selected, and picking one clears focus before passing the answer to
 * onSelectedAnswer.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.ui.answer.LabeledCheckbox
import app.ui.components4.SwitchOption
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import app.ui.dimens11.Dimens

@Composable
fun AnswerOptions(
    modifier: Modifier = Modifier,
    spacing: Float,
    questionAnswer: QuestionAnswer?,
    selected: Answer?,
    enabled: Boolean,
    apiMessage: String?,
    focusManager: FocusManager = LocalFocusManager.current,
    onSelectedAnswer: (answer: Answer) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // A null questionAnswer renders no checkboxes, but the switch below still shows.
        if (questionAnswer != null) {
            // Each test tag comes from formatting testTagId with the answer's index, so
            // "answer_%d" gives answer_0, answer_1 and so on. The label uses the answer's literal
            // value and falls back to its string resource.
            questionAnswer.answers.forEachIndexed { i, answer ->
                LabeledCheckbox(
                    modifier = Modifier
                        .testTagId(
                            String.format(questionAnswer.testTagId, i)
                        )
                        .padding(top = Dimens.sizeTen),
                    selected = selected == answer,
                    onSelectedAnswer = { selectedAnswer ->
                        focusManager.clearFocus()
                        onSelectedAnswer(selectedAnswer)
                    },
                    answer = answer,
                    label = answer.value ?: stringResource(answer.resValue),
                    enabled = enabled
                )
            }
        }
        SwitchOption(
            spacing = spacing,
            enabled = enabled,
            title = apiMessage
        )
    }
}
