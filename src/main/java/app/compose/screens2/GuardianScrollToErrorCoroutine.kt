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
    // The list order (name, email, password) sets the priority: the first focused field wins.
    val items = listOf<OtpFieldState>(nameErrorState, emailErrorState, passwordErrorState)
    if (items.isEmpty()) return
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val it = iterator.next()
        val isFocused = it.isFocused()
        if (isFocused) {
            // The second scan finds that field's position, and -1 if none is focused. That would
            // scroll to item 0.
            val items2 = listOf<OtpFieldState>(nameErrorState, emailErrorState, passwordErrorState)
            var index = 0
            val iterator2 = items2.iterator()
            while (true) {
                if (!iterator2.hasNext()) {
                    index = -1
                    break
                }
                val value = iterator2.next()
                val isFocused2 = value.isFocused()
                if (isFocused2) break
                index++
            }
            // List positions are the field index shifted by one.
            listState.animateScrollToItem(index + 1, 0)
            // Stops after the first focused field. If no field is focused, nothing scrolls.
            return
        }
    }
}
