/*
 * Logs, then posts a refresh_token grant to obtain a new access token, asking for the
 * ExpiresIn.WEEK lifetime in seconds.
 */
package fitbit.api

import app.fitbit.logger
import com.talratix.guarda.fitbit.data.AuthorizationConfiguration
import fitbit.FitbitAccessToken
import retrofit2.Response

suspend fun refreshTokenContinuation(
  fitbitApi: FitbitApi,
  refreshToken: String,
): Response<FitbitAccessToken> {
  logger.info("refreshing token")
  return fitbitApi.authService.refreshToken(
    grantType = "refresh_token",
    refreshToken = refreshToken,
    expiresIn = AuthorizationConfiguration.ExpiresIn.WEEK.seconds,
  )
}
