/*
 * Four error states for a form text field, where isValid holds only for NONE and isNotEmpty for
 * the other three.
 */
package com.talratix.guarda.common.ui.components.textfields

enum class CustomFormTextFieldErrorType {
    INVALID, EMPTY, MAX_CHARACTERS, NONE;

    /**
     * This is true for INVALID and MAX_CHARACTERS as well as EMPTY.
     */
    fun isNotEmpty(): Boolean {
        return this != CustomFormTextFieldErrorType.NONE
    }

    fun isValid(): Boolean {
        return this == CustomFormTextFieldErrorType.NONE
    }
}
