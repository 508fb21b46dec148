/*
 * Adds the app version given at construction to each request twice, under App-Version and under
 * version, so a server reading either header name gets the same value.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor(private val appVersion: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(APP_VERSION_HEADER, appVersion)
            .header(BACKWARDS_APP_VERSION_HEADER, appVersion)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val APP_VERSION_HEADER = "App-Version"
        const val BACKWARDS_APP_VERSION_HEADER = "version"
    }
}
