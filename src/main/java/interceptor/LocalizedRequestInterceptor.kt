/*
 * Adds a language header only to calls whose Retrofit service method carries a LanguageParameter
 * annotation. The header name comes from the annotation's parameter, and the value comes from
 * getLanguageWithCountry.
 */
package interceptor

import requestparams.LanguageParameter
import app.http.withHeader
import com.talratix.guarda.locale.AppLocaleResolver
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class LocalizedRequestInterceptor(
    private val localeManager: AppLocaleResolver
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing Invocation tag or a missing annotation ends the chain in null, and the ?:
        // fallback then forwards the original request.
        val newRequest = (request.tag() as Invocation?)?.method()
            ?.annotations
            ?.firstOrNull { it is LanguageParameter }
            ?.let { it as? LanguageParameter }
            ?.let {
                request.withHeader(it.parameter, localeManager.getLanguageWithCountry())
            } ?: request

        return chain.proceed(newRequest)
    }

}
