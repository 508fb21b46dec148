// Stand-in for the Sendbird Chat SDK (not served): appends an optional value to a text, and unzips the gzip-compressed frames of the socket.
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.auth.log.Logger
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

/** Appends what [format] makes of [value]; nothing when the value is null. */
internal fun <T> appendIfNotNull(builder: StringBuilder, value: T?, format: (T) -> String) {
    if (value != null) builder.append(format(value))
}

/** The UTF-8 text of a gzip-compressed payload; null when it is not valid gzip. */
internal fun gunzip(bytes: ByteArray): String? = try {
    GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes().toString(Charsets.UTF_8) }
} catch (e: IOException) {
    Logger.w("gunzip failed: $e")
    null
}
