/*
 * Picks which form field to reveal. scrollToError gathers the ten field states in screen order and
 * scrolls the lazy list to the first one that reports focused. It suspends while scrolling, and it
 * returns without scrolling when no field is focused.
 */
package enrollment.shipaddress

import androidx.compose.foundation.lazy.LazyListState
import app.ui.answer.CustomQuestionAnswerState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.textfield.TextFieldValidationState
/** Scrolls to the first flagged field; the list holds one item before the fields. */
internal class ScrollToErrorEffect(
    private val focusAddressLine1: TextFieldValidationState,
    private val focusAddressLine2: TextFieldValidationState,
    private val focusCountry: CustomClickableFormTextFieldState,
    private val focusZip: TextFieldValidationState,
    private val focusCity: TextFieldValidationState,
    private val viewModel: CustomQuestionAnswerState,
    private val focusCompany: TextFieldValidationState,
    private val stateHolder: CustomQuestionAnswerState,
    private val wheelConsentItem: CustomClickableTextState,
    private val irbConsentItem: CustomClickableTextState,
    private val scrollState: LazyListState
) {
    suspend fun scrollToError() {
        val focusedFields = listOf(
            focusAddressLine1, focusAddressLine2, focusCountry, focusZip,
            focusCity, viewModel, focusCompany, stateHolder, wheelConsentItem, irbConsentItem
        )
        if (focusedFields.isEmpty()) return

        // A null entry or a false result both count as not focused, and -1 means none matched.
        val firstFocused = focusedFields.indexOfFirst { it?.isFocused() == true }
        if (firstFocused < 0) return

        // Adds one for the leading item, so a focused city field at index 4 scrolls to item 5 with
        // no pixel offset.
        scrollState.scrollToItem(firstFocused + 1, 0)
    }
}
