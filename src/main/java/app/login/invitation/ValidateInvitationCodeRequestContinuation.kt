package app.login.invitation

import app.member.MemberApi
import app.signup.registration.ServiceCodeProvider
import retrofit2.Response

/**
 * Suspend block that validates an invitation code through the member API.
 */
internal class ValidateInvitationCodeRequestContinuation(
    private val service: ServiceCodeProvider,
    private val code: String,
) {
    /**
     * This throws ClassCastException before any request is made if service.endpoint is not a MemberApi.
     */
    suspend operator fun invoke(): Response<ValidateInvitationCodeResponse> =
        (service.endpoint as MemberApi).validateInvitationCode(ValidateCodeBody(code))
}
