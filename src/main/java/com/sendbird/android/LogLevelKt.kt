/*
 * Translates each LogLevel into the AuthLogLevel of the same name through an exhaustive when, so
 * adding a level requires a new branch.
 */
package com.sendbird.android

import com.sendbird.android.auth.internal.AuthLogLevel

internal val LogLevel.toAuthLogLevel: AuthLogLevel get() {
    return when (this) {
        LogLevel.VERBOSE -> AuthLogLevel.VERBOSE
        LogLevel.DEBUG -> AuthLogLevel.DEBUG
        LogLevel.INFO -> AuthLogLevel.INFO
        LogLevel.WARN -> AuthLogLevel.WARN
        LogLevel.ERROR -> AuthLogLevel.ERROR
        LogLevel.NONE -> AuthLogLevel.NONE
    }
}
