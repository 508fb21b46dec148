/*
 * Wraps a content URI as an OkHttp request body, taking the media type from the ContentResolver
 * and streaming the content into the sink when OkHttp writes the body.
 */
package app.download

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/** Request body that streams the content behind [uri] from the [ContentResolver]. */
class UriRequestBody(private val contentResolver: ContentResolver, private val uri: Uri) : RequestBody() {

    override fun contentType(): MediaType? {
        // Null when the resolver knows no type or the type string cannot be parsed.
        return contentResolver.getType(uri)?.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val inputStream = contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Unable to open InputStream for URI: $uri")
        inputStream.use { input ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // Copies chunks of up to 8192 bytes until read returns -1; use closes the stream even
            // if a write throws.
            while (input.read(buffer).also { bytesRead = it } != -1) {
                sink.write(buffer, 0, bytesRead)
            }
        }
    }
}
