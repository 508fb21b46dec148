/*
 * Retrofit endpoint that posts a LokiBeRequestBody to v1/loki/messages and returns the untyped
 * response body for the caller to read.
 */
package app.loki.audio

import app.session.model.LokiBeRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LokiMessagesApi {

    @POST("v1/loki/messages")
    suspend fun postMessage(
        @Body lokiBeRequestBody: LokiBeRequestBody,
    ): Response<ResponseBody>
}
