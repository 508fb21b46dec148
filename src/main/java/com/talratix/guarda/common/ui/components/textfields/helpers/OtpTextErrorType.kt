/*
 * Two OTP error states; isValid holds only when there is no length error.
 */
package com.talratix.guarda.common.ui.components.textfields.helpers

enum class OtpTextErrorType {
    INVALID_LENGTH, NONE;

    fun isValid(): Boolean {
        return this == OtpTextErrorType.NONE
    }
}
