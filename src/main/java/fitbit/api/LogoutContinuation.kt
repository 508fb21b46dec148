/*
 * Logs, then asks the OAuth2 revoke endpoint to invalidate the given token.
 */
package fitbit.api

import app.fitbit.logger
import retrofit2.Response

suspend fun logoutContinuation(fitbitApi: FitbitApi, token: String): Response<Unit> {
  logger.info("logout")
  return fitbitApi.authService.revokeToken(token = token)
}
