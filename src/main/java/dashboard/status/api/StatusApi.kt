/*
 * Retrofit endpoint that fetches the combined status as a raw Response.
 */
package dashboard.status.api

import retrofit2.Response
import retrofit2.http.GET

interface StatusApi {

    @GET("v1/status")
    suspend fun fetchStatus(): Response<StatusResponse>

}
