/*
 * OkHttp authenticator that builds a retry request with a current access token after a Fitbit call
 * is challenged. It reads the token type and token from the failed request's Authorization header.
 * If the stored token differs from that token, the retry reuses the stored one; otherwise it asks
 * the auth flow to refresh and then rereads the stored token. Work is serialized on this instance
 * so that concurrent failures do not start parallel refreshes. Any exception or failed refresh
 * returns null, which tells OkHttp not to retry.
 */
package fitbit.api

import dagger.Lazy
import app.fitbit.FitbitAccount
import app.fitbit.FitbitAuthFlow
import app.result.Result2
import fitbit.extensions.addAuth
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class FitbitRefreshTokenAuthenticator(val fitbitAccount: Lazy<FitbitAccount>, val fitbitAuthManager: Lazy<FitbitAuthFlow>) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            val prevRequest = response.request
            val prevAuthorizationHeader = prevRequest.headers.get("Authorization")
            val parts = prevAuthorizationHeader?.split(" ").orEmpty()

            // Only a header of the form "type token" with a non-empty token is handled. For
            // example, "Bearer abc" splits into the type Bearer and the token abc, while a missing
            // header gives no parts and returns null.
            if (parts.size >= 2 && parts[1].isNotEmpty()) {
                synchronized(this) {
                    // Blocks the OkHttp thread until the first stored token arrives; a flow that
                    // ends empty leaves the value null.
                    val latestAccessToken = runBlocking {
                        fitbitAccount.get().accessTokenFlow.firstOrNull()
                    }?.accessToken

                    // Was the failed request sent with a token other than the latest stored one?
                    val prevAccessToken = parts[1]
                    val isCurrentRequestAuthorizedLatest = (latestAccessToken != prevAccessToken)

                    if (isCurrentRequestAuthorizedLatest) {
                        // The token was already replaced, retry with the latest one
                        prevRequest.addAuth(latestAccessToken ?: "", tokenType = parts[0])
                    } else {
                        // Sent with the latest token, refresh it
                        runBlocking {
                            // The result of refreshToken alone is not enough: the token is read
                            // again afterwards, so the retry carries whatever the refresh stored,
                            // including its token type.
                            val apiResult = fitbitAuthManager.get().refreshToken()
                            val updatedToken = fitbitAccount.get().accessTokenFlow.firstOrNull()
                            if (apiResult is Result2.Success && updatedToken != null) {
                                response.request.addAuth(
                                    updatedToken.accessToken,
                                    updatedToken.tokenType
                                )
                            } else {
                                null
                            }
                        }
                    }
                }
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }
}
