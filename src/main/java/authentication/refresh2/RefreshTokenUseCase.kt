package authentication.refresh2

import app.auth.refresh.RefreshTokenResult
import app.ext.toResult
import app.preferences2.MemberPreferences
import app.result.Result2

/**
 * Trades the stored refresh token for a new access token and stores it where the authenticator
 * and the requests read it. The "RefreshToken: true" header keeps the authenticator from
 * retrying this call itself.
 */
class RefreshTokenUseCase(
    private val request: RefreshTokenRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend fun refreshToken(): Result2<RefreshTokenResult> {
        val result = request.apiCall {
            request.api.refresh(appSharedPreferences.refreshToken, "true")
        }.toResult()
        return when (result) {
            is Result2.Success -> {
                appSharedPreferences.saveAccessToken(result.data.accessToken)
                Result2.Success(RefreshTokenResult(result.data.accessToken))
            }
            is Result2.ErrorResult -> result
            is Result2.Loading -> result
        }
    }
}
