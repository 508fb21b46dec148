/*
 * Declares the Retrofit GET for the member-account refresh, sending Authorization and the
 * RefreshToken flag that RefreshTokenAuthenticator checks.
 */
package app.auth.refresh

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface RefreshTokenApi {
    @GET("v1/member-account/refresh")
    suspend fun refresh(
        @Header("Authorization") refreshToken: String,
        @Header("RefreshToken") isRefresh: String
    ): Response<RefreshTokenResponse>
}
