package app.login.invitation

import app.member.MemberApi
import app.signup.registration.ServiceCodeProvider

/**
 * Suspend block that validates an invitation code through the member API.
 */
class ValidateInvitationCodeRequestContinuation(
    private val service: ServiceCodeProvider,
    private val code: String,
) {
    /**
     * This throws ClassCastException before any request is made if service.api is not a MemberApi.
     */
    suspend operator fun invoke(): ValidateInvitationCodeResponse =
        (service.api as MemberApi).validateInvitationCode(ValidateCodeBody(code))
}
