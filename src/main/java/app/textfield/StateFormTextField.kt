package app.textfield

import androidx.compose.runtime.Composable

/** A form text field kept by [state]: each change is kept, then handed on. */
@Composable
fun FormTextField(state: TextFieldValidationState, label: String, onValueChange: (String) -> Unit) {
    FormTextField(
        label = label,
        value = state.text.value,
        isValid = !state.isFocused(),
        onValueChange = {
            state.setValue(it)
            onValueChange(it)
        },
    )
}
