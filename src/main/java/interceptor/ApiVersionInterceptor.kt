/*
 * Stamps every outgoing request with the fixed API version 1.12.0 in the x-api-version header,
 * replacing any value already set under that name.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ApiVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .header(
                VERSION_HEADER, "1.12.0"
            )
            .build()
    )

    companion object {
        private const val VERSION_HEADER = "x-api-version"
    }

}
