/*
 * Declares one suspending Retrofit POST that sends an environment request body to the member find
 * endpoint and returns the wrapped response.
 */
package app.auth

import auth.emailpassword.EmailPasswordEnvironmentRequestBody
import auth.emailpassword.EmailPasswordEnvironmentResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface EmailPasswordApi {

    @POST("v1/member/find")
    suspend fun findAccount(
        @Body emailPasswordEnvironmentRequestBody: EmailPasswordEnvironmentRequestBody
    ): Response<EmailPasswordEnvironmentResponse>
}
