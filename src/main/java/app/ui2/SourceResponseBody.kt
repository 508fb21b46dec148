/*
 * Serves an already open buffered source as an OkHttp response body, with a fixed length and a
 * content type parsed on each call, null if unparseable.
 */
package app.ui2

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(
    val contentType: String?,
    val contentLength: Long,
    val source: BufferedSource
) : ResponseBody() {
    override fun contentLength() = contentLength

    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    override fun source(): BufferedSource = source
}
