/*
 * Builds the comment entry of an activity feedback list as content for a lazy list item. It shows
 * a header spacer and then an editable comment question. The question's text, length limit, error
 * flag and enabled state come from the feedback item and the UI state.
 */
package app.workout.feedback

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.design.components.VerticalSpacer
import app.design.questions.CommentQuestion
import spacing.Spacing
import app.workout.feedback.model.ActivityFeedback
import app.workout.feedback.model.ActivityFeedbackUiState

fun commentItem(
    item: ActivityFeedback,
    uiState: ActivityFeedbackUiState,
    onAnswer: (Int) -> Unit,
    onFeedbackChange: (ActivityFeedback) -> Unit,
    focusManager: FocusManager
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(Modifier.height(Spacing.headerSpacing))
    CommentQuestion(
        focusManager = focusManager,
        text = item.comment,
        maxLength = item.commentMaxLength,
        showError = uiState.showCommentError,
        readOnly = false,
        enabled = item.isCommentEditable,
        onValueChange = remember(onAnswer, item, onFeedbackChange, uiState) {
            // This `remember` is keyed on all four inputs, so the change handler is rebuilt only
            // when one of them changes. Recompositions with equal inputs reuse the same callback
            // instance.
            CommentChangeHandler(onAnswer, item, onFeedbackChange, uiState)
        }
    )
}
