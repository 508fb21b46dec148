/*
 * Adapts a member ID text field error state to FormFieldError.
 */
package app.onboarding.form

import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

data class MemberIdErrorType(
    val error: CustomFormTextFieldErrorType
) : FormFieldError {
    override fun hasError(): Boolean {
        // Any value other than NONE is an error.
        return error != CustomFormTextFieldErrorType.NONE
    }
}
