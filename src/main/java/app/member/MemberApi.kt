package app.member

import app.login.invitation.ValidateCodeBody
import app.login.invitation.ValidateInvitationCodeResponse
import chat.ready.ChatReadyResponse
import emailpassword.EmailPasswordLoginRequestBody
import emailpassword.EmailPasswordLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import calvalix.CalvaLixResponse
import requestparams.LanguageParameter

/**
 * Member Service API
 */
interface MemberApi {

    /**
     * Login with Email and Password.
     *
     * @param provider  IdP providers names.
     * @param loginBody LoginBody container.
     * @return Wrapped response.
     */
    @POST("v1/oauth/{provider}/token")
    suspend fun loginWithOauth(
        @Path("provider") provider: String,
        @Body loginBody: EmailPasswordLoginRequestBody
    ): Response<EmailPasswordLoginResponse>

    /**
     * Gets the Chat configuration.
     *
     * @return a response with the Chat configuration.
     */
    @GET("v1/chat/ready")
    suspend fun getChatReady(): Response<ChatReadyResponse>

    /**
     * Validate user's Invitation Code.
     *
     * @param body a [ValidateCodeBody] model with the Invitation Code.
     * @return a response with a [ValidateInvitationCodeResponse].
     */
    @POST("v1/invitation-code/validate")
    suspend fun validateInvitationCode(@Body body: ValidateCodeBody): Response<ValidateInvitationCodeResponse>

    /**
     * Gets the legal-links information.
     *
     * @return a response with a List of [CalvaLixResponse].
     */
    @LanguageParameter
    @GET("v1/legal-links/")
    suspend fun getCalvaLix(): Response<List<CalvaLixResponse>>
}
