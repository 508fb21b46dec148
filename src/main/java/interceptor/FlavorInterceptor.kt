/*
 * Tags each request with the build flavor passed to the constructor, in the X-Flavor header,
 * overwriting any earlier X-Flavor value on the request.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

class FlavorInterceptor(private val flavor: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .header(
                FLAVOR_HEADER, flavor
            )
            .build()
    )

    private companion object {
        const val FLAVOR_HEADER = "X-Flavor"
    }
}
