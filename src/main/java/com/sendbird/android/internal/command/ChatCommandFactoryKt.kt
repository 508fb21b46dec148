package com.sendbird.android.internal.command

import textutil.StringSplitter

/**
 * Substring search for the quoted key, not a JSON parse.
 */
internal fun String.hasRequestId(): Boolean {
    return StringSplitter.contains(this, "\"req_id\"", false)
}
