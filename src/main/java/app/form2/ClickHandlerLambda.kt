/*
 * Routes one callback argument into TextFieldValidationState: index 0 sets the text, and any other
 * index clears the error when given true.
 */
package app.form2

import app.textfield.TextFieldValidationState

internal class ClickHandlerLambda(private val state: TextFieldValidationState, private val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> state.setValue(p1 as String)
            else -> if (p1 as Boolean) state.clearError()
        }
    }
}
