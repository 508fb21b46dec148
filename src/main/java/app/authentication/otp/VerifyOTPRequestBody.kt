package app.authentication.otp

import k9.b_2

/**
 * Unlike the login body, every field here, including type, is non-null.
 */
internal data class VerifyOTPRequestBody(
    @b_2("email")
    private val email: String,
    @b_2("type")
    private val type : String,
    @b_2("code")
    private val code: String,
    @b_2("mfa_token")
    private val mfaToken: String
)
