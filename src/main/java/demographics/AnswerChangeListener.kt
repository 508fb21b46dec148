package demographics

import app.textfield.TextFieldValidationState

// Updates the field state before forwarding the new text
internal fun answerChangeListener(
    state: TextFieldValidationState,
    onAnswerChanged: (String) -> Unit,
): (String) -> Unit = {
    state.setValue(it)
    onAnswerChanged(it)
}
