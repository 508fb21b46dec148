/*
 * OkHttp interceptor that puts an authorization token on each outgoing request, unless the token
 * is empty or the request opts out.
 */
package app.auth

import app.http.withAuthorization
import app.preferences2.MemberPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor(
    val tokenProvider: MemberPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers
        val authToken =
            headers["Authorization"] ?: tokenProvider.patientPassword

        // An Authorization header already on the request wins over the stored patientPassword.
        // IgnoreAuthorization opts out only when its value is "true" in any letter case; a missing
        // header counts as false.
        val needsHeader =
            authToken.isNotEmpty() && !headers["IgnoreAuthorization"].toBoolean()

        val rewritten = if (needsHeader) request.withAuthorization(authToken) else request
        return chain.proceed(rewritten)
    }
}
