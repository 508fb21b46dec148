/*
 * Scrolls a lazy list to the first focused field among nineteen optional form-field states. run
 * collects the states, in constructor order, into one list of OtpFieldState?, which compiles
 * because each declared type is assignable to it. It returns early if no state reports focus;
 * otherwise it positions the list relative to the visible fields. It must be called from a
 * coroutine, since scrollToItem suspends.
 */
package demographics

import androidx.compose.foundation.lazy.LazyListState
import app.textfield.OtpFieldState
import app.ui.answer.CustomQuestionAnswerState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.textfield.TextFieldValidationState

/**
 * Constructor order sets the search order: the first focused field in this sequence, among the
 * visible ones, is the one scrolled to.
 */
internal class ScrollToErrorSuspend(
    private val firstTarget: CustomClickableFormTextFieldState?,
    private val secondTarget: CustomQuestionAnswerState?,
    private val thirdTarget: CustomQuestionAnswerState?,
    private val fourthTarget: TextFieldValidationState?,
    private val fifthTarget: CustomQuestionAnswerState?,
    private val sixthTarget: TextFieldValidationState?,
    private val seventhTarget: CustomQuestionAnswerState?,
    private val eighthTarget: TextFieldValidationState?,
    private val ninthTarget: CustomQuestionAnswerState?,
    private val tenthTarget: CustomClickableFormTextFieldState?,
    private val eleventhTarget: CustomClickableFormTextFieldState?,
    private val twelfthTarget: CustomClickableFormTextFieldState?,
    private val thirteenthTarget: TextFieldValidationState?,
    private val fourteenthTarget: CustomQuestionAnswerState?,
    private val fifteenthTarget: CustomQuestionAnswerState?,
    private val sixteenthTarget: CustomClickableFormTextFieldState?,
    private val seventeenthTarget: CustomClickableFormTextFieldState?,
    private val eighteenthTarget: CustomClickableTextState?,
    private val nineteenthTarget: CustomClickableTextState?,
    private val scrollState: LazyListState,
) {
    suspend fun run() {
        val list = listOf<OtpFieldState?>(
            firstTarget,
            secondTarget,
            thirdTarget,
            fourthTarget,
            fifthTarget,
            sixthTarget,
            seventhTarget,
            eighthTarget,
            ninthTarget,
            tenthTarget,
            eleventhTarget,
            twelfthTarget,
            thirteenthTarget,
            fourteenthTarget,
            fifteenthTarget,
            sixteenthTarget,
            seventeenthTarget,
            eighteenthTarget,
            nineteenthTarget,
        )

        // Nothing to scroll to unless some field is flagged.
        if (list.none { it != null && it.isFocused() }) return

        // Nulls and hidden fields are dropped here, so the index below counts only visible fields.
        val visible = list.filter { it != null && it.isVisible() }
        // If the only focused field is hidden, no visible entry matches and index is -1.
        val index = visible.indexOfFirst { it != null && it.isFocused() }
        // The target item is one past the field's visible position. If the third visible field is
        // focused, index 2 scrolls to item 3 with offset 0; with index -1, it scrolls to item 0.
        scrollState.scrollToItem(index + 1, 0)
    }

}
