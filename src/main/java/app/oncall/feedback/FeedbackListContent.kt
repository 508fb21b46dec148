/*
 * Adds the feedback screen's five rows to a lazy list in a fixed order: rating bar, switch row,
 * the first question's content, the question body and the additional info section. Each row wraps
 * one composable built from the shared state and the answer states. The class itself is the
 * LazyListScope builder handed to a lazy column.
 */
package app.oncall.feedback

import androidx.compose.foundation.lazy.LazyListScope
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import app.oncall.feedback.FeedbackItemContent

internal class FeedbackListContent(
    private val state: CysaRexUiState,
    private val onSkip: (Int) -> Unit,
    private val yesButtonState: CustomQuestionAnswerState,
    private val onShareButtonClick: (Answer) -> Unit,
    private val noButtonState: CustomQuestionAnswerState,
    private val onSelectAnswer: (Answer) -> Unit,
    private val onSubmit: (Answer) -> Unit,
    private val onDismiss: (Answer) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The rating bar's change callback is onSkip, which receives the selected rating.
            FeedbackItemLambda(
                state = state,
                onSelect = onSkip,
            ).invoke()
        }

        lazyColumn.item {
            ButtonItemLambda(state).invoke()
        }

        // yesButtonState and onShareButtonClick feed this row, while noButtonState and
        // onSelectAnswer feed the next one.
        lazyColumn.item {
            FeedbackItemContent(
                state,
                yesButtonState,
                onShareButtonClick,
            )
        }

        lazyColumn.item {
            // type 0 selects the FeedbackBody branch, so the arguments must be
            // CysaRexUiState, CustomQuestionAnswerState and (Answer) -> Unit, or the casts
            // fail at runtime.
            DialogLambda(
                type = 0,
                viewModel = state,
                payload = noButtonState,
                action = onSelectAnswer,
            ).invoke()
        }

        lazyColumn.item {
            // The last row gets both answer states plus the submit and dismiss callbacks.
            AdditionalInfoSection(
                state,
                yesButtonState,
                noButtonState,
                onSubmit,
                onDismiss,
            )
        }
    }
}
