/*
 * Formats epoch milliseconds with a US-locale pattern and yields null if formatting throws, for
 * example on an invalid pattern.
 */
package com.sendbird.android.internal.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun Long.toDateString(pattern: String) =
    try {
        SimpleDateFormat(pattern, Locale.US).format(Date(this))
    } catch (e: Exception) {
        null
    }
