/*
 * Puts the session's eventLoggingApiKey into the x-auth header of every request. The key is read
 * from MemberPreferences on each call, so a changed key applies from the next request on.
 */
package interceptor

import app.preferences2.MemberPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val session: MemberPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        request = chain.request()
            .newBuilder()
            .header(
                AUTH_HEADER, session.eventLoggingApiKey
            )
            .build()
    )

    private companion object {
        const val AUTH_HEADER = "x-auth"
    }
}
