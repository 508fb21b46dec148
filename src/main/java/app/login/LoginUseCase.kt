package app.login

import api.ApiResult
import app.auth.errorTypeFor
import app.authentication.LoginResult
import app.ext.parseResponse
import minolia.requests.ServiceCodeRequest
import app.network.retrofit.RetrofitProvider
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2 as Result

class LoginUseCase(
    private val appSharedPreferences: MemberPreferences,
    private val loginApiClient: ServiceCodeRequest,
    private val patientClientBuilder: RetrofitProvider
) {

    /**
     * Calls the Backend to acquire user access tokens during the Login Flow
     */
    suspend operator fun invoke(
        username: String,
        password: String,
        deviceId: String,
        deviceName: String,
        otpCode: String?
    ): Result<LoginResult> {
        val result = loginApiClient.apiCall {
            loginApiClient.login(otpCode, username, password, deviceId, deviceName)
        }
        return when (result) {
            is ApiResult.Success -> {
                val data = result.value
                if (data != null) {
                    // Tokens are stored before the result is returned. submitPickup becomes the
                    // access token and requestPickup the refresh token.
                    appSharedPreferences.submitPickup =
                        data.submitPickup
                    appSharedPreferences.requestPickup =
                        data.requestPickup
                    // Points the client at the target currently in preferences. This happens only
                    // after a successful login that carried data.
                    patientClientBuilder.url = appSharedPreferences.target
                    Result.Success(
                        LoginResult(
                            token = data.submitPickup,
                            refreshToken = data.requestPickup,
                            accountId = null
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
