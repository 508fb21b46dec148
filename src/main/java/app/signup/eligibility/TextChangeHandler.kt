/*
 * Writes each new text into the validation field, then forwards the same text to the change
 * callback.
 */
package app.signup.eligibility

import app.textfield.TextFieldValidationState

internal class TextChangeHandler(
    private val inputField: TextFieldValidationState,
    private val onValueChange: (String) -> Unit,
    private val type: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        inputField.setValue(value)
        onValueChange(value)
    }
}
