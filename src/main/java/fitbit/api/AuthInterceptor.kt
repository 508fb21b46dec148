/*
 * Joins the client id and secret from createRequest with a colon, Base64-encodes the result, and
 * passes it to addAuth with type Basic before the chain continues.
 */
package fitbit.api

import android.util.Base64
import com.talratix.guarda.fitbit.data.AuthorizationConfiguration
import fitbit.extensions.addAuth
import java.io.IOException
import okhttp3.Response
import okhttp3.Interceptor

/**
 * Interceptor that authorizes requests with Basic credentials made from the client id and secret.
 */
class AuthInterceptor(
  private val authConfig: AuthorizationConfiguration,
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val credentials = "${authConfig.createRequest().clientId}:" +
      authConfig.createRequest().clientSecret

    // NO_WRAP keeps the encoding on one line, with no newline inside the header value.
    val basicAuth = Base64.encodeToString(
      credentials.toByteArray(),
      Base64.NO_WRAP,
    )
    return chain.proceed(
      chain.request().addAuth(
        accessToken = basicAuth,
        tokenType = "Basic",
      ),
    )
  }
}
