package signup.compose

import androidx.compose.foundation.lazy.LazyListState
import app.textfield.FormFieldState
import app.textfield.TextFieldValidationState
import app.ui.composables.CustomClickableFormTextFieldState

class ScrollToErrorSuspend(
    private val firstField: CustomClickableFormTextFieldState,
    private val secondField: TextFieldValidationState,
    private val scrollState: LazyListState
) {

    suspend fun invoke() {
        val fields = listOf<FormFieldState>(firstField, secondField)
        // No scroll happens when every field is valid.
        if (fields.isEmpty() || fields.none { !it.isValid }) {
            return
        }
        // For example, a match in secondField gives index 1 and scrolls to list item 2.
        val firstErrorIndex = fields.indexOfFirst { !it.isValid }
        // The list starts with one item before the fields.
        scrollState.f(firstErrorIndex + 1, 0)
    }
}
