/*
 * Declares the Retrofit endpoints for member accounts: password recovery with and without a token,
 * email-password and OTP login, logout, and MFA setup and confirmation. Each path carries its own
 * version prefix, so login is on v4 while the others are on v1.
 */
package app.auth

import requestparams.LanguageParameter
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import emailpassword.EmailPasswordLoginRequestBody
import emailpassword.EmailPasswordLoginResponse
import mfa.setup.MfaSetupRequestBody
import mfa.setup.MfaSetupResponse
import app.authentication.otp.OTPLoginRequestBody
import app.authentication.otp.OTPLoginResponse
import app.authentication.otp.VerifyOTPRequestBody
import recoverpassword2.RecoverPasswordRequestBody
import authentication.recoverpassword.token.RecoverPasswordByTokenRequestBody
import retrofit2.Response

/**
 * Member account endpoints. Every call suspends and returns a Response wrapper rather than the
 * bare body.
 */
interface AuthApi2 {

    /**
     * Posts to the /recover sub-path of the recoverPassword endpoint; with a Unit body, callers
     * learn the outcome only from the HTTP status.
     */
    @POST("v1/member-account/password-recovery/recover")
    suspend fun recoverPasswordByToken(
        @Body recoverPasswordByTokenRequestBody: RecoverPasswordByTokenRequestBody
    ): Response<Unit>

    @POST("v1/member-account/password-recovery")
    suspend fun recoverPassword(
        @Body recoverPasswordRequestBody: RecoverPasswordRequestBody
    ): Response<Unit>

    @POST("v4/member-account/login")
    suspend fun login(
        @Body memberAccountLoginRequestBody: EmailPasswordLoginRequestBody
    ): Response<EmailPasswordLoginResponse>

    /**
     * This is the only endpoint here marked with LanguageParameter; what that marker adds to the
     * request is handled outside this interface.
     */
    @POST("v1/member-account/login/otp")
    @LanguageParameter
    suspend fun loginWithOtp(
        @Body otpLoginRequestBody: OTPLoginRequestBody
    ): Response<OTPLoginResponse>

    /**
     * Logout is the only GET and the only call without a request body.
     */
    @GET("v1/member-account/logout")
    suspend fun logout(): Response<Unit>

    @POST("v1/member-account/mfa/setup")
    suspend fun setupMfa(
        @Body mfaSetupRequestBody: MfaSetupRequestBody
    ): Response<MfaSetupResponse>

    /**
     * Returns the same response type as login, so a confirmed MFA step yields a login result.
     */
    @POST("v1/member-account/mfa/confirm")
    suspend fun confirmMfa(
        @Body verifyOTPRequestBody: VerifyOTPRequestBody
    ): Response<EmailPasswordLoginResponse>
}
