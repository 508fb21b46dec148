/*
 * Names the six places a PIN code flow can start from: three during authentication, two in
 * settings, and UNKNOWN.
 */
package com.talratix.guarda.pin.code.logic.shared

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
enum class PinCodeCameFromAction {
    AUTHENTICATION_INVALID_PIN_CODE,
    AUTHENTICATION_INSERT_PIN_CODE,
    AUTHENTICATION_START_DEFINE_PIN_CODE,
    SETTINGS_DEFINE_PIN_CODE,
    SETTINGS_INSERT_PIN_CODE,
    UNKNOWN;

    /**
     * Returns true only for AUTHENTICATION_START_DEFINE_PIN_CODE.
     */
    fun isAuthenticationStartTortaToCode(): Boolean {
        return this == AUTHENTICATION_START_DEFINE_PIN_CODE
    }
}
