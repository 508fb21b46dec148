/*
 * Formats epoch milliseconds with a US-locale pattern, returning null instead of throwing when the
 * pattern is invalid.
 */
package com.sendbird.android.auth.internal.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun Long.toDateString(
    pattern: String
): String? {
    return try {
        SimpleDateFormat(pattern, Locale.US).format(Date(this))
    } catch (_: Exception) {
        null
    }
}
