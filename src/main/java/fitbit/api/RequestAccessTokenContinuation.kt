/*
 * Logs, then exchanges an OAuth2 authorization code for an access token, sending the configured
 * client id, a fixed redirect URI and the ExpiresIn.WEEK lifetime.
 */
package fitbit.api

import app.fitbit.logger
import com.talratix.guarda.fitbit.data.AuthorizationConfiguration
import fitbit.FitbitAccessToken
import retrofit2.Response

suspend fun requestAccessTokenContinuation(
  fitbitApi: FitbitApi,
  code: String,
): Response<FitbitAccessToken> {
  // with brings createRequest from the configuration into scope.
  with(fitbitApi.authConfig) {
    logger.info("requesting access token")
    return fitbitApi.authService.requestAccessToken(
      grantType = "authorization_code",
      code = code,
      clientId = createRequest().clientId,
      redirectUri = createRequest().let { "member-app://fitbit_integration" },
      expiresIn = AuthorizationConfiguration.ExpiresIn.WEEK.seconds,
    )
  }
}
