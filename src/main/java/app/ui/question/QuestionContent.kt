package app.ui.question

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens

/** The answer state of a one-choice question, shown while it has answers to pick from. */
@Composable
fun rememberQuestionState(question: QuestionAnswer, answers: List<Answer>): CustomQuestionAnswerState =
    rememberCustomQuestionAnswerState(question, answers.isNotEmpty())

/**
 * A one-choice question: a row per answer, the required-answer error while the state has one, and the
 * continue button, which validates the state and submits only when nothing required is missing.
 */
@Composable
fun QuestionContent(
    state: CustomQuestionAnswerState?,
    question: QuestionAnswer?,
    isSubmitting: Boolean,
    onAnswerSelected: (Answer) -> Unit,
    onSubmit: () -> Unit,
) {
    val selected = state?.answerState?.value?.selectedAnswer
    Column {
        question?.answers.orEmpty().forEach { answer ->
            ChoiceRow(answer.value ?: stringResource(answer.resValue), answer.key == selected?.key) {
                state?.updateAnswer(answer)
                onAnswerSelected(answer)
            }
        }
        if (state?.isFocused() == true) {
            Text(
                text = stringResource(R.string.form_common_empty_error),
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption,
            )
        }
        PrimaryButton(
            modifier = Modifier.padding(vertical = Dimens.spacingSmall),
            text = stringResource(R.string.enrollmentstep_button_continue),
            isLoading = isSubmitting,
        ) {
            state?.validate()
            if (state?.isFocused() != true) onSubmit()
        }
    }
}

/** One answer of a one-choice question: its text beside a radio button; tapping the row picks it. */
@Composable
fun ChoiceRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick)
            .padding(vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(text = text, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
    }
}
