/*
 * Two-state error for a clickable form field; isNotEmpty and isValid are exact opposites, so each
 * value satisfies exactly one of them.
 */
package com.talratix.guarda.common.ui.components.selection

public enum class CustomClickableFormTextFieldErrorType {
    EMPTY, NONE;

    fun isNotEmpty(): Boolean {
        return this != CustomClickableFormTextFieldErrorType.NONE
    }

    fun isValid(): Boolean {
        return this == CustomClickableFormTextFieldErrorType.NONE
    }
}
