/*
 * Finishes authorization inside the authorizer's scope. It requests an access token for the
 * account on the IO dispatcher, then compares the granted scopes with the configured ones. A full
 * grant is stored and reported as success. Missing scopes, or a failed request, are reported as
 * errors instead. Each outcome goes to every listener the authorizer holds.
 */
package app.fitbit

import fitbit.api.FitbitResult
import fitbit.api.RequestAccessTokenContinuation
import fitbit.FitbitAccessToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result2

class AuthUserLockedContinuation(
    private val authorizer: FitbitAuthorizer,
    private val account: String
) {
    /**
     * Exchanges the authorization code for a token and reports the outcome to every listener.
     */
    suspend fun run(): Unit = authorizer.run {
        // Reads the authorizer's listeners into a local reference used by both branches below.
        val listeners = listeners
        val tokenResult: FitbitResult<FitbitAccessToken> = withContext(Dispatchers.IO) {
            apiClient.let { client ->
                client.request(RequestAccessTokenContinuation(client, null, account))
            }
        }
        when (tokenResult) {
            is FitbitResult.Success -> {
                // Scopes the configuration requires but the user did not grant
                val missingScopes = config.scopes.subtract(tokenResult.value.userScopes.toSet())
                when {
                    missingScopes.isEmpty() -> {
                        // The token is saved only when no scope is missing, and before any
                        // listener hears of success.
                        tokenStore.saveAccessToken(tokenResult.value)
                        listeners.forEach { listener ->
                            listener.onAuthResult(Result2.SUCCESS_UNIT)
                        }
                    }

                    else -> {
                        listeners.forEach { listener ->
                            listener.onAuthResult(
                                authResult = FitbitMissingScopes(missingScopes.toList())
                            )
                        }
                    }
                }
            }

            is FitbitResult.Failure -> {
                listeners.forEach { listener ->
                    // The error response and its error list may both be absent
                    val firstError = tokenResult.error?.errors?.firstOrNull()

                    // Only the first error entry is mapped; with no response or an empty list the
                    // failure becomes FitbitUnknown.
                    val forwardedError = if (firstError != null) {
                        mapError(firstError)
                    } else {
                        FitbitUnknown
                    }
                    listener.onAuthResult(authResult = forwardedError)
                }
            }
        }
    }
}
