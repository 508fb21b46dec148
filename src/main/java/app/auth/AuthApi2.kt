package app.auth

import requestparams.LanguageParameter
import httpapi.Body2
import httpapi.GetRequest2
import httpapi.POST
import emailpassword.EmailPasswordLoginRequestBody
import emailpassword.EmailPasswordLoginResponse
import mfa.setup.MfaSetupRequestBody
import mfa.setup.MfaSetupResponse
import app.authentication.otp.OtpLoginRequestBody
import app.authentication.otp.OtpLoginResponse
import app.authentication.otp.VerifyOtpRequestBody
import recoverpassword2.RecoverPasswordRequestBody
import authentication.recoverpassword.token.RecoverPasswordByTokenRequestBody
import response.ApiResponse

/**
 * Member account endpoints. Every call suspends and returns an ApiResponse wrapper rather than the
 * bare body.
 */
interface AuthApi2 {

    @POST("v1/member-account/password-recovery/recover")
    suspend fun recoverPasswordByToken(
        @Body2 recoverPasswordByTokenRequestBody: RecoverPasswordByTokenRequestBody
    ): ApiResponse<Unit>

    @POST("v1/member-account/password-recovery")
    suspend fun recoverPassword(
        @Body2 recoverPasswordRequestBody: RecoverPasswordRequestBody
    ): ApiResponse<Unit>

    /**
     * Email and password login. Its response type is shared with confirmMfa, so both flows end
     * with the same login result.
     */
    @POST("v4/member-account/login")
    suspend fun login(
        @Body2 memberAccountLoginRequestBody: EmailPasswordLoginRequestBody
    ): ApiResponse<EmailPasswordLoginResponse>

    @POST("v1/member-account/login/otp")
    @LanguageParameter
    suspend fun loginWithOtp(
        @Body2 otpLoginRequestBody: OtpLoginRequestBody
    ): ApiResponse<OtpLoginResponse>

    /**
     * Logout is a GET with no body, unlike the other calls here.
     */
    @GetRequest2("v1/member-account/logout")
    suspend fun logout(): ApiResponse<Unit>

    @POST("v1/member-account/mfa/setup")
    suspend fun setupMfa(
        @Body2 mfaSetupRequestBody: MfaSetupRequestBody
    ): ApiResponse<MfaSetupResponse>

    /**
     * Confirms MFA with an OTP body and returns the same response type as login.
     */
    @POST("v1/member-account/mfa/confirm")
    suspend fun confirmMfa(
        @Body2 verifyOTPRequestBody: VerifyOtpRequestBody
    ): ApiResponse<EmailPasswordLoginResponse>
}
