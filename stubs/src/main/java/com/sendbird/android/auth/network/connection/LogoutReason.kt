// Stand-in for the Sendbird Chat SDK (not served): why a connection was logged out.
package com.sendbird.android.auth.network.connection

internal enum class LogoutReason {
    NORMAL, EXTERNAL_DISCONNECT, LOGI_EXCEPTION, RECONNECTION_FAILED, SESSION_TOKEN_REVOKED, WEB_SOCKET_NOT_CONNECTED
}
