package app.textfield

/** A form state that can be checked for an error (isFocused) while it is shown (isVisible). */
interface ValidatableState {
    val isVisible: Boolean
    val isFocused: Boolean
}
