/*
 * A singleton interceptor that sets the os header to the fixed value android on every request,
 * replacing any earlier value.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

object OsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .header(OS_HEADER, "android")
            .build()
    )

    private const val OS_HEADER = "os"
}
