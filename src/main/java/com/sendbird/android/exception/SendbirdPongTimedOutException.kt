/*
 * Signals a pong timeout, using code 800120 and prefixing the caller's detail.
 */
package com.sendbird.android.exception

internal class SendbirdPongTimedOutException(
    additionalMessage: String,
    throwable: Throwable? = null
) : SendbirdException(
    "Pong timed out. $additionalMessage",
    throwable,
    800120
)
