/*
 * Sends a verification body built from its constructor values to confirmMfa and returns that
 * result as Any.
 */
package app.authentication.otp

import app.auth.AuthApi2

class VerifyOtpCoroutine (
    private val request: ServiceCodeRequest,
    private val email: String,
    private val type : String,
    private val code: String,
    private val mfaToken: String
) {
    suspend operator fun invoke(): Any {
        // Throws ClassCastException unless request.api is an AuthApi2.
        val api = request.api as AuthApi2
        // The arguments are positional, so their order must match the body's email, type, code and
        // mfaToken fields.
        val verifyOtpRequestBody = VerifyOTPRequestBody(
            email,
            type,
            code,
            mfaToken,
            )
        return api.confirmMfa(verifyOtpRequestBody)
    }
}
