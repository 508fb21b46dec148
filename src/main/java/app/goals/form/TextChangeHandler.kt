/*
 * Wraps the email update-then-notify step as a reusable (String) -> Unit that calls
 * state.updateEmail and then onValueChanged.
 */
package app.goals.form

import app.ui.textfields.EmailTextFieldState

class TextChangeHandler(
    private val state: EmailTextFieldState,
    private val onValueChanged: (String) -> Unit
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        state.updateEmail(it)
        onValueChanged(it)
    }

}
