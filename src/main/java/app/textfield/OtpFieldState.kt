package app.textfield

/**
 * A form field that can show an error: isFocused tells whether it holds one, isVisible whether it
 * is shown. The form screens scroll to the first visible field with an error.
 */
interface OtpFieldState {
    fun isFocused(): Boolean
    fun isVisible(): Boolean
}
