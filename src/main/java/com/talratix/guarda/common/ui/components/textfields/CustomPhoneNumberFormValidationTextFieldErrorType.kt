/*
 * Three phone-field error states; isNotEmpty is true for INVALID or EMPTY and false for NONE.
 */
package com.talratix.guarda.common.ui.components.textfields

public enum class CustomPhoneNumberFormValidationTextFieldErrorType {
    INVALID, EMPTY, NONE;

    fun isNotEmpty(): Boolean {
        return this != CustomPhoneNumberFormValidationTextFieldErrorType.NONE
    }
}
