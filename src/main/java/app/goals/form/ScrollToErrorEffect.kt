/*
 * Scrolls the lazy list to the focused form field, using that field's position in a fixed
 * six-field list as the item index. Item order in the list therefore has to match this field
 * order; when no field is focused nothing scrolls.
 */
package app.goals.form

import app.ui.textfields.EmailTextFieldState
import app.textfield.CustomPhoneNumberFormState
import app.textfield.TextFieldValidationState
import app.ui.lazy.LazyListState

class ScrollToErrorEffect(
    val nameField: TextFieldValidationState,
    val emailField: TextFieldValidationState,
    val phoneField: EmailTextFieldState,
    val countryField: CustomPhoneNumberFormState,
    val subjectField: TextFieldValidationState,
    val messageField: TextFieldValidationState,
    val scroller: LazyListState,
) {

    suspend fun run() {
        val fields = listOf(nameField, emailField, phoneField, countryField, subjectField, messageField)
        if (fields.isEmpty()) return

        val focused = fields.firstOrNull { it.isFocused() }

        if (focused != null) {
            // The same predicate as above gives the position, so a focused phone field, third in
            // the list, scrolls to item index 2.
            val index = fields.indexOfFirst { it.isFocused() }
            scroller.animateScrollToItem(index)
        }
    }
}
