/*
 * Three email-field error states; isValid holds only for NONE, never for either email error.
 */
package com.talratix.guarda.common.ui.components.textfields.helpers

enum class EmailTextFieldErrorType {
    EMAIL_INVALID, EMAIL_EMPTY, NONE;

    fun isValid(): Boolean {
        return this == EmailTextFieldErrorType.NONE
    }
}
