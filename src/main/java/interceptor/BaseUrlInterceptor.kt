/*
 * Redirects requests addressed to the placeholder host unknown to the scheme and host of the
 * configured environmentLoggingUrl, keeping the path and query. Any other host, or an empty
 * configured URL, leaves the request as it is.
 */
package interceptor

import androidx.core.net.toUri
import app.preferences2.MemberPreferences
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(
    private val config: MemberPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = config.environmentLoggingUrl
        val newRequest = if (request.url.toUri().host == UNKNOWN_HOST.toUri().host && url.isNotEmpty()) {
            val dynamicUrl = url.toUri()
            // The configured URL must carry an http or https scheme and a host, since
            // HttpUrl.Builder rejects the empty strings that orEmpty falls back to.
            val dynamicBaseUrl = request.url
                .newBuilder()
                .scheme(dynamicUrl.scheme.orEmpty())
                .host(
                    dynamicUrl.host.orEmpty()
                )
                .build()

            request.newBuilder().url(dynamicBaseUrl).build()
        } else {
            request
        }

        return chain.proceed(newRequest)
    }

    private companion object {
        const val UNKNOWN_HOST = "https://unknown"
    }
}
