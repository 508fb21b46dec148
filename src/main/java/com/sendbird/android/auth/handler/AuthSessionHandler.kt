package com.sendbird.android.auth.handler

import com.sendbird.android.exception.SendbirdException

/**
 * A listener for receiving events related to authentication.
 */
public interface AuthSessionHandler {
    /**
     * Called when SendbirdChat SDK requires a new session token to be issued.
     *
     * @param sessionTokenRequester The callback to return a new session token to SendbirdChat SDK.
     */
    public fun onSessionTokenRequired(sessionTokenRequester: AuthSessionTokenRequester)

    /**
     * Called when a session refresh is requested. It is recommended to refresh tokens or data for
     * other modules that are related to Sendbird.
     */
    public fun onSessionRefreshed() {}

    /**
     * Called when the session is closed. This occurs when the authentication credentials
     * are revoked and no longer valid.
     */
    public fun onSessionClosed()

    /**
     * Called when the session is closed. This occurs when the authentication credentials
     * are revoked and no longer valid.
     */
    public fun onSessionClosed(disconnectHandler: () -> Unit)

    /**
     * Called when errors occur during operations related to a session.
     * The operation may include refreshing a session or prolonging a session.
     *
     * @param e The exception describing the error.
     */
    public fun onSessionError(e: SendbirdException)
}
