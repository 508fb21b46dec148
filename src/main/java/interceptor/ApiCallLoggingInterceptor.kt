/*
 * Sends each request on, then copies the response body without consuming it and reports the call.
 * Failed responses go to the error log and to analytics as Fail. Successful ones go to analytics
 * as Success only while the toggle's isDebugApiTrackingEnabled is on. The original response is
 * returned, so later readers still see the whole body.
 */
package interceptor

import analytics3.ApiCallAnalytics
import app.featureflags.RemoteFeatureToggle
import com.talratix.guarda.remote.logger.ApiCalStatusType
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.EOFException

class ApiCallLoggingInterceptor(
    private val analytics: ApiCallAnalytics,
    private val logger: RemoteFeatureToggle
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.proceed(chain.request())
        val body = original.body!!
        val request = original.request
        // Reads the body through a peeked source so the response stays consumable downstream
        val peek = body.source().peek()
        val tb = Buffer()
        // Asks the peeked source to load the entire body into its buffer; after this, buffer.size
        // is the full length, so the loop below copies everything.
        peek.request(Long.MAX_VALUE)
        var toRead = minOf(Long.MAX_VALUE, peek.buffer.size)

        while (toRead > 0L) {
            val read = peek.read(tb, toRead)
            // A -1 before toRead reaches zero means the stream ended early.
            if (read == -1L) throw EOFException()
            toRead -= read
        }
        val tmpResponse = ResponseBody.create(body.contentType(), tb.size, tb)
        val readableBody = tmpResponse.string()
        val url = request.url.toString()
        val statusCode = original.code.toString()
        val path = request.url.encodedPath
        val method = request.method
        // isSuccessful is false for any status outside 200..299. The body text is read before this
        // branch, even when nothing gets logged.
        if (!original.isSuccessful) {
            AppLogger.error(
                "Request failed: $path",
                metadata = mapOf(
                    "url" to url,
                    "status_code" to statusCode,
                    "body" to readableBody,
                    "path" to path,
                    "method" to method
                )
            )
            analytics.logApiCallStatus(apiCallStatus = ApiCalStatusType.Fail,
                responseErrorBodyValue = readableBody,
                endpointUrl = url,
                responseCodeValue = statusCode)

        } else if (logger.isDebugApiTrackingEnabled) {
            analytics.logApiCallStatus(apiCallStatus = ApiCalStatusType.Success,
                responseObjValue = readableBody,
                endpointUrl = url,
                responseCodeValue = statusCode)
        }
        return original
    }

}
