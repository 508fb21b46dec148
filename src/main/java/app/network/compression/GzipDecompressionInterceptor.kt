/*
 * Adds a br,gzip Accept-Encoding header to requests that set none, then decodes Brotli or gzip
 * response bodies so later code reads plain bytes.
 */
package app.network.compression

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import java.io.IOException

internal object GzipDecompressionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A caller that set its own Accept-Encoding gets the raw response and must decode it
        // itself.
        if (request.headers["Accept-Encoding"] != null) {
            return chain.proceed(request)
        }

        val gzipRequest = request.newBuilder()
            .header("Accept-Encoding", "br,gzip")
            .build()

        var response = chain.proceed(gzipRequest)
        // Responses without a body, such as HEAD replies or 204 and 304 statuses, pass through
        // unchanged.
        if (!response.promisesBody()) return response

        val body = response.body ?: return response
        val encoding = response.header("Content-Encoding") ?: return response

        // Encodings other than br or gzip, matched case-insensitively, are returned still encoded.
        val source: BufferedSource = when {
            encoding.equals("br", ignoreCase = true) -> BrotliInputStream(body.source().inputStream()).source().buffer()
            encoding.equals("gzip", ignoreCase = true) -> GzipSource(body.source()).buffer()
            else -> return response
        }

        // Both headers describe the encoded bytes, so they are dropped once the body is decoded.
        val newHeaders = response.headers.newBuilder().apply {
            removeAll("Content-Encoding")
            removeAll("Content-Length")
        }.build()

        return response.newBuilder()
            .headers(newHeaders)
            .body(source.asResponseBody(body.contentType()))
            .build()
    }
}
