/*
 * Adds the x-tracking-id header when the supplied provider returns a non-empty id. The provider is
 * invoked on every request, so the id can change between calls, and an empty string leaves the
 * request untouched.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

class TrackingIdInterceptor(
    private val trackingIdProvider: () -> String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val trackingId = trackingIdProvider.invoke()

        if (trackingId.isNotEmpty()) {
            request = request.newBuilder()
                .header(TRACKING_HEADER, trackingId)
                .build()
        }

        return chain.proceed(request)
    }

    private companion object {
        const val TRACKING_HEADER = "x-tracking-id"
    }
}
