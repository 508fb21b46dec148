// Stand-in for the Sendbird Chat SDK (not served): the SDK's own log levels. A lower order is
// more detailed; INTERNAL and DEV are the SDK developers' levels below VERBOSE.
package com.sendbird.android.auth.log

import com.sendbird.android.auth.internal.AuthLogLevel

enum class AuthInternalLogLevel(val order: Int) {
    INTERNAL(0), DEV(1), VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), NONE(7);

    /** The app-facing level; the developers' levels show as VERBOSE. */
    fun toExternalLevel(): AuthLogLevel = when (this) {
        INTERNAL, DEV, VERBOSE -> AuthLogLevel.VERBOSE
        DEBUG -> AuthLogLevel.DEBUG
        INFO -> AuthLogLevel.INFO
        WARN -> AuthLogLevel.WARN
        ERROR -> AuthLogLevel.ERROR
        NONE -> AuthLogLevel.NONE
    }

    companion object {
        fun fromExternalLevel(level: AuthLogLevel): AuthInternalLogLevel = valueOf(level.name)
    }
}
