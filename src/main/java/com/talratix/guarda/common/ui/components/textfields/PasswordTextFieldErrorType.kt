/*
 * Four password-field error states; isNotEmpty is true for every value except NONE.
 */
package com.talratix.guarda.common.ui.components.textfields

enum class PasswordTextFieldErrorType {
    EMPTY, MIN_CHARACTERS, INVALID, NONE;

    fun isNotEmpty(): Boolean {
        return this != PasswordTextFieldErrorType.NONE
    }
}
