/*
 * Retrofit API that posts a QR-code authentication request body and expects a response with no
 * body.
 */
package auth.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import login.tablet.LoginOnDTAuthenticationRequestBody

interface LoginOnDTAuthenticationApi {
    @POST("v1/member-account/authenticate-qrcode")
    suspend fun authenticateQrCode(@Body loginOnDTAuthenticationRequestBody: LoginOnDTAuthenticationRequestBody): Response<Unit>
}
