/*
 * Scrolls the lazy list to the first item that reports focus after validation: the password first,
 * then the phone number, then the terms checkboxes. Each index is offset by the fixed number of
 * list items placed before that group.
 */
package fennora

import androidx.compose.foundation.lazy.LazyListState
import app.ui.composables.CustomClickableTextState
import app.textfield.CustomPhoneNumberFormState
import app.textfield.PasswordTextFieldState

// Scrolls to the first form field or terms checkbox that reports an issue
suspend fun ScrollToErrorCoroutine(
    passwordState: PasswordTextFieldState,
    phoneNumberState: CustomPhoneNumberFormState,
    scrollState: LazyListState,
    validators: ArrayList<CustomClickableTextState>,
) {
    val formFields = listOf(
        passwordState.isFocused(),
        phoneNumberState.isFocused,
    )

    val isFormIssueFocused =
        formFields.isNotEmpty() && formFields.any { it }

    if (isFormIssueFocused) {
        val firstFormIssueIndex = formFields.indexOfFirst { it }
        val itemsBeforeFormFields = 1
        // One item precedes the fields, so password (0) scrolls to item 1 and phone (1) to item 2.
        scrollState.scrollToItem(firstFormIssueIndex + itemsBeforeFormFields, 0)
    } else {
        val isTCFocused = validators.isNotEmpty() && validators.any { it.isFocused() }
        if (isTCFocused) {
            val firstTermIssueIndex = validators.indexOfFirst { it.isFocused() }
            val itemsBeforeFormFields = 1
            val itemsBeforeTC = 1
            // Example: with the second checkbox flagged (index 1), the index is 1 + 2 + 1 + 1 = 5.
            val index = itemsBeforeFormFields + formFields.size + itemsBeforeTC + firstTermIssueIndex

            scrollState.scrollToItem(index, 0)
        }
    }
}
