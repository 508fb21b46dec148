/*
 * Text-change callback: stores the new text in the field's validation state, forwards it to
 * onInput, then clears errors on two related question states, skipping null ones, and on their
 * fields.
 */
package demographics

import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState

public class RestrictionsInputHandler(
    private val inputAction: TextFieldValidationState,
    private val onInput: (String) -> Unit,
    private val state: CustomQuestionAnswerState?,
    private val action: TextFieldValidationState,
    private val state2: CustomQuestionAnswerState?,
    private val action2: TextFieldValidationState,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        inputAction.setValue(it)
        onInput.invoke(it)
        state?.clearError()
        action.clearError()
        state2?.clearError()
        action2.clearError()
    }
}
