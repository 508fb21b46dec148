package app.authentication.otp

import k9.b_2

/**
 * Only type may be null; email and the flag are required.
 */
internal data class OTPLoginRequestBody(
    @b_2("email")
    private val email: String,
    @b_2("type")
    private val type: String?,
    @b_2("new_mfa")
    private val isNewMfaTokenRequired: Boolean
)
