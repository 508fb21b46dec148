package app.member

import app.login.invitation.ValidateCodeBody
import app.login.invitation.ValidateInvitationCodeResponse
import chat.ready.ChatReadyResponse
import emailpassword.EmailPasswordLoginRequestBody
import emailpassword.EmailPasswordLoginResponse
import hO.D_2
import jO.a_2
import jO.f_2
import jO.o
import jO.s_2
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
    @o("v1/oauth/{provider}/token")
    suspend fun loginWithOauth(
        @s_2("provider") provider: String,
        @a_2 loginBody: EmailPasswordLoginRequestBody
    ): D_2<EmailPasswordLoginResponse>

    /**
     * Gets the Chat configuration.
     *
     * @return a response with the Chat configuration.
     */
    @f_2("v1/chat/ready")
    suspend fun getChatReady(): D_2<ChatReadyResponse>

    /**
     * Validate user's Invitation Code.
     *
     * @param body a [ValidateCodeBody] model with the Invitation Code.
     * @return a response with a [ValidateInvitationCodeResponse].
     */
    @o("v1/invitation-code/validate")
    suspend fun validateInvitationCode(@a_2 body: ValidateCodeBody): D_2<ValidateInvitationCodeResponse>

    /**
     * Gets the legal-links information.
     *
     * @return a response with a List of [CalvaLixResponse].
     */
    @LanguageParameter
    @f_2("v1/legal-links/")
    suspend fun getCalvaLix(): D_2<List<CalvaLixResponse>>
}
