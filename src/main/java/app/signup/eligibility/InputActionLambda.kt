/*
 * Implements three input callbacks in one function class selected by type. inputField, onNext and
 * the invoked value are cast to match that type, so a caller passing the wrong kinds gets a
 * ClassCastException when the lambda is invoked, not when it is built.
 */
package app.signup.eligibility

import androidx.compose.ui.focus.FocusManager
import app.textfield.TextFieldValidationState
import app.ui.textfields.EmailTextFieldState

internal class InputActionLambda(
    private val inputField: Any?,
    private val onNext: Function<Unit>,
    private val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            // Types 0 and 1 write the text into their field before forwarding it, so the field
            // already holds the new text when the callback runs.
            0 -> {
                val emailField = inputField as EmailTextFieldState
                val onValueChange = onNext as (String) -> Unit
                val text = value as String
                emailField.updateEmail(text)
                onValueChange(text)
            }

            1 -> {
                val textField = inputField as TextFieldValidationState
                val onValueChange = onNext as (String) -> Unit
                val text = value as String
                textField.setValue(text)
                onValueChange(text)
            }

            else -> {
                // Any type other than 0 or 1 ignores the argument: it clears focus first, then
                // calls onDone.
                val focusManager = inputField as FocusManager
                val onDone = onNext as () -> Unit
                focusManager.clearFocus()
                onDone()
            }
        }
    }
}
