/*
 * Tells whether a JSON string carries a request id, using a case-sensitive substring search for
 * the quoted req_id key.
 */
package com.sendbird.android.internal.command

internal fun String.hasRequestId(): Boolean {
    return this.contains("\"req_id\"", false)
}
