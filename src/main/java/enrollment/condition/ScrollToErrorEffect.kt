package enrollment.condition

import androidx.compose.foundation.lazy.LazyListState
import app.ui.answer.CustomQuestionAnswerState

/**
 * Returns an action that scrolls the list back to the top when the answer has an error
 */
fun ScrollToErrorEffect(
    answerState: CustomQuestionAnswerState?,
    scrollState: LazyListState
): suspend () -> Unit = {
    if (answerState?.isFocused() == true) {
        // Jumps to index 0, offset 0, where the title sits. Without an error, nothing scrolls.
        scrollState.scrollToItem(0, 0)
    }
}
