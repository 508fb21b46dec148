/*
 * Signals a connection closed after DNS fallback, using code 800201 and prefixing the caller's
 * detail.
 */
package com.sendbird.android.exception

internal class SendbirdConnectionClosedAfterDnsException(
    additionalMessage: String,
    throwable: Throwable? = null
) : SendbirdException(
    "Connection closed after dns fallback. $additionalMessage",
    throwable,
    800201
)
