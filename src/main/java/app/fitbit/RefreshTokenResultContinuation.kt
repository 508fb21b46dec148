package app.fitbit

import fitbitapi.RefreshTokenContinuation
import fitbit.FitbitAccessToken

/**
 * Requests a new token using the refresh token of an existing one.
 */
class RefreshTokenResultContinuation(
    private val authorizer: FitbitAuthorizer,
    private val token: FitbitAccessToken
) {

    /**
     * Unlike the login exchange, this does not switch to Dispatchers.IO; the caller's dispatcher
     * is used.
     */
    suspend fun run() = authorizer.apiClient.let { apiClient ->
        apiClient.request(
            RefreshTokenContinuation(
                apiClient,
                null,
                token.refreshToken
            )
        )
    }
}
