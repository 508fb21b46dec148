/*
 * Holds a password field's text and error type, and sets that error through two checks: validate
 * for emptiness and minimum length, and validateMatch for comparison against another value.
 * Editing through setValue clears any error.
 */
package app.textfield

import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType

/** State class for Form
 * @param minLength
 * -1: No need of min characters check
 * 0: Only Check for EMPTY string
 */
class PasswordTextFieldState internal constructor(
    value: String, val minLength: Int,
    errorType: PasswordTextFieldErrorType
) : FormFieldState<String, Unit, PasswordTextFieldErrorType>(
    value,
    errorType = errorType
) {

    override fun isFocused(): Boolean = errorType.value.isNotEmpty()

    /**
     * With minLength 0 this always holds, since a length is never negative.
     */
    fun meetsMinLength(): Boolean = value.value.length >= minLength

    /**
     * Identical values are skipped, so repeating the same text keeps the current error.
     */
    fun setValue(newValue: String) {
        if (value.value != newValue) {
            valueState.value = newValue

            setError(PasswordTextFieldErrorType.NONE)
        }
    }

    fun validate(isFocused: Boolean) {
        val errorType: PasswordTextFieldErrorType = when {
            value.value.isEmpty() -> PasswordTextFieldErrorType.EMPTY
            // Emptiness is reported first; a minLength of -1 skips the length check.
            minLength != -1 && !meetsMinLength() -> PasswordTextFieldErrorType.MIN_CHARACTERS

            else -> PasswordTextFieldErrorType.NONE
        }
        setError(errorType)
    }

    fun validateMatch(toMatch: String?) {
        val errorType: PasswordTextFieldErrorType = when {
            value.value.isEmpty() -> PasswordTextFieldErrorType.EMPTY
            // A null or blank toMatch never fails; for example "abc" against "abd" gives INVALID.
            toMatch != null
                    && toMatch.isNotBlank()
                    && value.value.isNotBlank()
                    && value.value != toMatch -> PasswordTextFieldErrorType.INVALID

            else -> PasswordTextFieldErrorType.NONE
        }
        setError(errorType)
    }
}
