/*
 * Verifies an OTP code with the server and, on success, stores the returned tokens and account id
 * in MemberPreferences before returning them as a LoginResult. Each call runs a VerifyOtpCoroutine
 * inside apiClient.apiCall. A successful body is cast to EmailPasswordLoginResponse, while an API
 * error is parsed into a response type chosen by its error code.
 */
package app.authentication.otp2

import api.ApiResult
import app.authentication.LoginResult
import app.authentication.otp.OtpInvalidError
import app.authentication.otp.OtpExpiredError
import app.authentication.otp.ServiceCodeRequest
import app.authentication.otp.VerifyOtpCoroutine
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import emailpassword.EmailPasswordLoginResponse

class VerifyOTPUseCase(
    val appSharedPreferences: MemberPreferences,
    val apiClient: ServiceCodeRequest
) {
    suspend operator fun invoke(
        email: String,
        type: String,
        value: String,
        otpToken: String,
    ): Result2<LoginResult> {
        return when (
            val result = apiClient.apiCall {
                // The value argument is sent as the request's code and otpToken as its mfaToken.
                VerifyOtpCoroutine(
                    request = apiClient,
                    email = email,
                    type = type,
                    code = value,
                    mfaToken = otpToken
                )() as retrofit2.Response<Any>
            }
        ) {
            is ApiResult.Success<*> -> {
                // A success that carries no body yields ApiResultFallback instead of a login
                // result.
                if (result.value == null) ApiResultFallback
                else {
                    val response = result.value as EmailPasswordLoginResponse
                    // Tokens are written to preferences before the result is returned, so the
                    // session is stored by the time the caller sees success.
                    with(appSharedPreferences) {
                        saveAccessToken(response.accessToken)
                        refreshToken = response.refreshToken
                        // A null accountId is stored as an empty string, while the LoginResult
                        // below keeps it null.
                        accountId = response.accountId ?: ""
                    }
                    Result2.Success(
                        LoginResult(
                            token = response.accessToken,
                            refreshToken = response.refreshToken,
                            accountId = response.accountId
                        )
                    )
                }
            }

            // Known OTP error codes map to their own error response types
            is ApiResult.ApiError -> parseResponse(
                classOfT = when (result.errorCode) {
                    141208 -> OtpExpiredError::class.java
                    140411 -> OtpInvalidError::class.java
                    else -> ApiResultFallback::class.java
                },
                data = result.errorData
            )
        }
    }
}
