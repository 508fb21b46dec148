/*
 * Maps each AuthConnectionState value onto the ConnectionState value of the same name: CONNECTING,
 * OPEN and CLOSED.
 */
package com.sendbird.android

import com.sendbird.android.auth.AuthConnectionState

internal fun AuthConnectionState.toConnectionState(): ConnectionState {
    return when (this) {
        AuthConnectionState.CONNECTING -> ConnectionState.CONNECTING
        AuthConnectionState.OPEN -> ConnectionState.OPEN
        AuthConnectionState.CLOSED -> ConnectionState.CLOSED
    }
}
