package app.login

import api.ApiResult
import app.auth.errorTypeFor
import app.authentication.LoginResult
import app.ext.parseResponse
import emailpassword.EmailPasswordLoginRequest
import app.network.retrofit.RetrofitProvider
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2 as Result

class LoginUseCase(
    private val appSharedPreferences: MemberPreferences,
    private val loginApiClient: EmailPasswordLoginRequest,
    private val patientClientBuilder: RetrofitProvider
) {

    /**
     * Calls the Backend to acquire user access tokens during the Login Flow
     */
    suspend operator fun invoke(
        username: String,
        password: String,
        otpCode: String?
    ): Result<LoginResult> {
        val result = loginApiClient.apiCall {
            loginApiClient(username, password, otpCode)
        }
        return when (result) {
            is ApiResult.Success -> {
                val data = result.value
                if (data != null) {
                    // Tokens are stored before the result is returned: the access token, the
                    // refresh token and the member's account id (as the OTP login stores it).
                    appSharedPreferences.patientPassword =
                        data.accessToken
                    appSharedPreferences.refreshToken =
                        data.refreshToken
                    appSharedPreferences.accountId = data.accountId.orEmpty()
                    // Points the client at the member endpoint currently in preferences. This happens only
                    // after a successful login that carried data.
                    patientClientBuilder.url = appSharedPreferences.environmentUrl
                    Result.Success(
                        LoginResult(
                            token = data.accessToken,
                            refreshToken = data.refreshToken,
                            accountId = data.accountId
                        )
                    )
                } else {
                    // A success without a body stores no tokens and leaves the client URL
                    // unchanged.
                    ApiResultFallback
                }
            }

            is ApiResult.ApiError -> parseResponse(errorTypeFor(result.httpStatusCode, result.errorCode), result.errorData)
        }
    }
}
