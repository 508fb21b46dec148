/*
 * Sets the os-version header on each request to the string given at construction; the value stays
 * fixed for the lifetime of the instance.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

class OsVersionInterceptor(private val osVersion: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(OS_VERSION_HEADER, osVersion)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val OS_VERSION_HEADER = "os-version"
    }
}
