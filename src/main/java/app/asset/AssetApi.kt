/*
 * Retrofit endpoint that streams a file from any absolute URL, with an IgnoreAuthorization header.
 */
package app.asset

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AssetApi {
    @Streaming
    @GET
    @Headers("IgnoreAuthorization: true")
    suspend fun download(@Url fileUrl: String): ResponseBody
}
