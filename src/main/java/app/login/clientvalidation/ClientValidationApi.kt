/*
 * Retrofit interface with one suspend GET that returns a client's signup type.
 */
package app.login.clientvalidation

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ClientValidationApi {
    /**
     * Returns the raw Response so the caller can inspect the HTTP outcome.
     */
    @GET("v1/client/{clientId}/signup/type")
    suspend fun getSignupType(@Path("clientId") clientId: String): Response<ClientValidationResponse>
}
