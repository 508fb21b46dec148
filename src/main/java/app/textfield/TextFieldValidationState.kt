/*
 * Adds value updates and validation on top of FormFieldState for a text field with a pattern,
 * visibility, enabled flag and character limit. setValue clears the error on change, and validate
 * stores the first matching error type through setError.
 */
package app.textfield

import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

class TextFieldValidationState(
    text: String,
    validationPattern: String,
    enabled: Boolean,
    visible: Boolean,
    count: Int,
    errorType: CustomFormTextFieldErrorType,
) : FormFieldState<String, String, CustomFormTextFieldErrorType>(text, validationPattern, visible, enabled, errorType, count) {

    override fun isFocused(): Boolean {
        return error.value.isNotEmpty()
    }

    override fun isVisible(): Boolean {
        return visible.value
    }

    /**
     * Only a real change is written, and it also clears the error, so setting the same text keeps
     * the current error.
     */
    fun setValue(value: String) {
        if (text.value != value) {
            valueState.value = value
            setError(CustomFormTextFieldErrorType.NONE)
        }
    }

    fun clearError() {
        setError(CustomFormTextFieldErrorType.NONE)
    }

    fun validate(required: Boolean) {
        // Hidden fields are skipped, which leaves their error as it was.
        if (!this.visible.value) return
        val errorType: CustomFormTextFieldErrorType =
            when {
                required && !enabled.value && text.value.isBlank() -> {
                    CustomFormTextFieldErrorType.EMPTY
                }

                // -1 means no limit. With a limit of 10, an 11-character text yields
                // MAX_CHARACTERS before the pattern is checked.
                maxCounter.value != -1 && text.value.length > maxCounter.value -> {
                    CustomFormTextFieldErrorType.MAX_CHARACTERS
                }

                // containsMatchIn accepts a match anywhere, so an unanchored pattern like \d+
                // passes for ab1.
                validationPattern.value != null -> {
                    val isValid =
                        Regex(validationPattern.value!!).containsMatchIn(text.value)
                    if (!isValid) {
                        CustomFormTextFieldErrorType.INVALID
                    } else CustomFormTextFieldErrorType.NONE
                }

                else -> CustomFormTextFieldErrorType.NONE
            }
        setError(errorType)
    }
}
