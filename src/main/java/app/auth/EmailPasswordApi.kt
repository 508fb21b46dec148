package app.auth

import auth.emailpassword.EmailPasswordEnvironmentRequestBody
import auth.emailpassword.EmailPasswordEnvironmentResponse
import httpapi.Body2
import httpapi.POST
import response.ApiResponse

interface EmailPasswordApi {

    /**
     * Looks up a member from the email and password environment body.
     */
    @POST("v1/member/find")
    suspend fun findAccount(
        @Body2 emailPasswordEnvironmentRequestBody: EmailPasswordEnvironmentRequestBody
    ): ApiResponse<EmailPasswordEnvironmentResponse>
}
