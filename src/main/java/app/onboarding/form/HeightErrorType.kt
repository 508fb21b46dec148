/*
 * Adapts a clickable form field error state for height to FormFieldError.
 */
package app.onboarding.form

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

data class HeightErrorType(val error: CustomClickableFormTextFieldErrorType) :
    FormFieldError {
    override fun hasError(): Boolean {
        // Any value but NONE means an error.
        return error != CustomClickableFormTextFieldErrorType.NONE
    }
}
