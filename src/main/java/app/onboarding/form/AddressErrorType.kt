/*
 * Adapts an address text field error state to FormFieldError.
 */
package app.onboarding.form

import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

data class AddressErrorType(val error: CustomFormTextFieldErrorType) :
    FormFieldError {
    override fun hasError(): Boolean {
        // Every value except NONE counts as an error.
        return error != CustomFormTextFieldErrorType.NONE
    }
}
