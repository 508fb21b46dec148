package com.sendbird.android.auth.handler

import com.sendbird.android.exception.SendbirdException

/**
 * A listener for receiving events related to authentication.
 */
internal interface InternalSessionHandler {

    /**
     * Called when a session refresh is requested. It is recommended to refresh the token or data related to SDK.
     */
    fun onSessionRefreshed()

    /**
     * Called when the session is closed. This occurs when the authentication credentials
     * are revoked and no longer valid.
     */
    fun onSessionClosed(disconnectHandler: () -> Unit)

    /**
     * Called when errors occur during operations related to a session.
     * The operation may include refreshing a session or prolonging a session.
     *
     * @param e The exception describing the error.
     */
    fun onSessionError(e: SendbirdException)
}
