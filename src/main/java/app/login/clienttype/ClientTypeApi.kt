/*
 * Retrofit endpoint that fetches client-type validation for an email placed into the request path.
 */
package app.login.clienttype

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

public interface ClientTypeApi {
    @GET("v1/authentication/{email}")
    public suspend fun getClientType(@Path("email") email: String): Response<ClientTypeValidationResponse>
}
