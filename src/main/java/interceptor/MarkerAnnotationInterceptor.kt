/*
 * Forwards each request to the next interceptor exactly as received, without changing its URL,
 * headers or body, and returns the response the chain produces.
 */
package interceptor

import requestparams.PlainMethodMarker
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class MarkerAnnotationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        (request.tag() as Invocation?)?.method()?.annotations?.find {
            it is PlainMethodMarker
        }
        return chain.proceed(request)
    }
}
