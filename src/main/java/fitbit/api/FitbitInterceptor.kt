/*
 * Reads the account's current token synchronously, picks a header value, and hands it with the
 * token type to addAuth; with no value, the request proceeds unchanged.
 */
package fitbit.api

import app.fitbit.FitbitAccount
import kotlinx.coroutines.flow.firstOrNull
import fitbit.extensions.addAuth
import java.io.IOException
import okhttp3.Response
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor

/**
 * Interceptor that authorizes requests with the account's access token,
 * or with an Authorization value already present on the request.
 */
class FitbitInterceptor(
  private val fitbitAccount: FitbitAccount,
) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // runBlocking blocks this network thread until the flow emits; firstOrNull gives null if the
    // flow completes empty.
    val accessToken = runBlocking { fitbitAccount.accessTokenFlow.firstOrNull() }
    val request = chain.request()
    val authorizationHeaderValues = request.headers["Authorization"]
    // For example, a request with no header and a stored token "abc" gives "abc", and with neither
    // the result is an empty string.
    val authorizationHeaderValueString = authorizationHeaderValues ?: accessToken?.accessToken ?: ""
    if (authorizationHeaderValueString.isNotEmpty()) {
      val authorizationHeaderTypeString = accessToken?.tokenType ?: ""
      return chain.proceed(
        request.addAuth(
          accessToken = authorizationHeaderValueString,
          tokenType = authorizationHeaderTypeString,
        ),
      )
    }
    return chain.proceed(request)
  }
}
