package com.sendbird.android.auth

import com.sendbird.android.auth.internal.utils.Seconds
import com.sendbird.android.auth.log.Logger

class AuthOptions {
    /** Sets the connection timeout. */
    var connectionTimeout: Seconds = Seconds(10)
        set(value) {
            // Zero or negative values fall back to the 10 second default.
            field = if (value.value <= 0) Seconds(10) else value
        }

    /**
     * User's desired wait time for a response to a sent command.
     *
     * If no response is received within this time frame that the client sent a command, the client regards it as a timeout error.
     */
    var wsResponseTimeoutSec: Seconds = Seconds(30)
        set(value) {
            // Out-of-range values are clamped silently; 2 becomes 5 and 600 becomes 300.
            field = Seconds(value.value.coerceIn(5L..300L))
        }

    /** @suppress */
    var sessionTokenRefreshTimeoutSec: Seconds = Seconds(60)
        set(value) {
            // Clamped to 60..1800 with a log line, so 30 becomes 60.
            val clamped = value.value.coerceIn(60L..1800L)
            if (clamped != value.value) {
                Logger.i("The value is out of the range. Setting it to $clamped.")
            }

            field = Seconds(clamped)
        }

    /**
     * sessionTokenRefreshTimeoutSec is left unchanged here.
     */
    fun restoreDefault() {
        connectionTimeout = Seconds(10)
        wsResponseTimeoutSec = Seconds(30)
    }
}
