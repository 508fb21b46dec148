/*
 * Names the place a user came from before the PIN code screen, with NONE as a separate case.
 */
package com.talratix.guarda.pin.code.logic.shared

import androidx.annotation.Keep

@Keep
enum class PinCodeCameFromDestination {
    EMAIL_PASSWORD,

    MENU_ACADEMY,

    MENU_HOME,

    MENU_PROFILE,

    MENU_MOVE_HOME,

    MENU_MOVE_DISCOVERY,

    MENU_HUB,

    MENU_ON_CALL,

    NONE;

    val isEmailPassword: Boolean
        get() = this == EMAIL_PASSWORD
}
