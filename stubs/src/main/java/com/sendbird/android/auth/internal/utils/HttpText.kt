// Stand-in for the Sendbird Chat SDK (not served): text helpers for building request URLs and
// bodies.
package com.sendbird.android.auth.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.net.URLEncoder

/** The media type of every JSON request body. */
internal val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** The text encoded for a URL path or query; null when it cannot be encoded. */
internal fun String.urlEncodeUtf8(): String? = try {
    URLEncoder.encode(this, "UTF-8")
} catch (e: Exception) {
    null
}

/** Each value encoded and joined by commas, the form list parameters take in a query. */
internal fun Collection<String>.urlEncodeUtf8(): String? = joinToString(",").urlEncodeUtf8()

/** "key=value" pairs joined by '&'; the entries are expected to be encoded already. */
internal fun Map<String, String>.toQueryString(): String = entries.joinToString("&") { "${it.key}=${it.value}" }

/** Puts the entry only when the value is not null. */
internal fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}
