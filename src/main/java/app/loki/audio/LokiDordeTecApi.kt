/*
 * Internal Retrofit endpoint that posts a DordeTecRequestBody to the loki text-conversation path
 * and returns the raw Response.
 */
package app.loki.audio

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import dordetec.DordeTecRequestBody
import dordetec.DordeTecResponse

internal interface LokiDordeTecApi {

    @POST("loki/loki-text-conversation")
    suspend fun postDordeTec(
        @Body dordeTecRequestBody: DordeTecRequestBody,
    ): Response<DordeTecResponse>
}
