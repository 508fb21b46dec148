/*
 * Adapts the phone number field's own validation error type to FormFieldError.
 */
package app.onboarding.form

import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType

data class PhoneNumberErrorType(val error: CustomPhoneNumberFormValidationTextFieldErrorType) :
    FormFieldError {
    override fun hasError(): Boolean {
        // Every value except NONE signals an error.
        return error != CustomPhoneNumberFormValidationTextFieldErrorType.NONE
    }
}
