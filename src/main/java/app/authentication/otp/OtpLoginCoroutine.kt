/*
 * Builds an OTP login body from its constructor values and sends it via the request's API, cast to
 * AuthApi2 on each call.
 */
package app.authentication.otp

import app.auth.AuthApi2

class OtpLoginCoroutine (
    private val request: ServiceCodeRequest,
    private val email: String,
    private val type: String?,
    private val isNewMfaTokenRequired: Boolean
) {
    suspend operator fun invoke(): Any {
        val api = request.api as AuthApi2
        val otpLoginRequestBody = OTPLoginRequestBody(email,
        type, isNewMfaTokenRequired
        )
        return api.loginWithOtp(otpLoginRequestBody)
    }
}
