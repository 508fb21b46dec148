package app.authentication.otp2

import api.ApiResult
import app.authentication.LoginResult
import app.authentication.otp.OtpCodeErrorResponse
import app.authentication.otp.OtpErrorResponse
import app.authentication.otp.VerifyOtpCoroutine
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.firmware.FirmwareUpdateServiceCodes
import emailpassword.EmailPasswordLoginResponse

class VerifyOTPUseCase(
    val appSharedPreferences: MemberPreferences,
    val apiClient: FirmwareUpdateServiceCodes
) {
    /**
     * A success with a body returns the tokens as a LoginResult, a success without one returns
     * emptyResponse, and an API error returns a parsed error body.
     */
    suspend operator fun invoke(
        email: String,
        type: String,
        value: String,
        otpToken: String,
    ): Result2<LoginResult> {
        return when (
            val result = apiClient.apiCall(
                request = VerifyOtpCoroutine(
                    api = apiClient,
                    otpEmail = email,
                    type = type,
                    change = value,
                    token = otpToken
                )
            )
        ) {
            is ApiResult.Success -> {
                if (result.value == null) ApiResultFallback
                else {
                    // A success body of any other type throws ClassCastException here.
                    val response = result.value as EmailPasswordLoginResponse
                    with(appSharedPreferences) {
                        saveAccessToken(response.accessToken)
                        sendBirdUserNickname(response.refreshToken)
                        // A null accountID is passed on as an empty string, while LoginResult
                        // below keeps it null.
                        accountId = response.accountID ?: ""
                    }
                    Result2.Success(
                        LoginResult(
                            token = response.accessToken,
                            refreshToken = response.refreshToken,
                            usermobiRootAccountId = response.accountID
                        )
                    )
                }
            }

            // Known OTP error codes map to their own error response types
            is ApiResult.ApiError -> parseResponse(
                containerType = when (result.errorCode) {
                    // Error codes not listed here are parsed as ApiResultFallback.
                    141208 -> OtpErrorResponse::class.java
                    140411 -> OtpCodeErrorResponse::class.java
                    else -> ApiResultFallback::class.java
                },
                data = result.errorData
            )
        }
    }
}
