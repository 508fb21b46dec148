/*
 * Scrolls the lazy list to the first of the three fields that reports focus, and does nothing if
 * none does. The outer loop finds a focused field. The inner loop then recomputes that field's
 * position in the same order: name, email, password.
 */
package app.compose.screens2

import androidx.compose.foundation.lazy.LazyListState
import app.ui.textfields.EmailTextFieldState
import app.textfield.OtpFieldState
import app.textfield.TextFieldValidationState

internal suspend fun scrollToFirstError(
    nameErrorState: TextFieldValidationState,
    emailErrorState: TextFieldValidationState,
    passwordErrorState: EmailTextFieldState,
    listState: LazyListState,
) {
    val items = listOf<OtpFieldState>(nameErrorState, emailErrorState, passwordErrorState)
    if (items.isEmpty()) return
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val it = iterator.next()
        if (it.isFocused()) {
            val fieldsToSearch = listOf<OtpFieldState>(nameErrorState, emailErrorState, passwordErrorState)
            // Example: if only the email field is focused, index ends at 1, so item 2 is scrolled
            // to at offset 0.
            var index = 0
            val searchIterator = fieldsToSearch.iterator()
            while (true) {
                if (!searchIterator.hasNext()) {
                    index = -1
                    break
                }
                val value = searchIterator.next()
                if (value.isFocused()) break
                index++
            }
            // List positions are the field index shifted by one.
            listState.animateScrollToItem(index + 1, 0)
            return
        }
    }
}
