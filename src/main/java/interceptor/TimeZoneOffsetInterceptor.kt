/*
 * For calls whose Retrofit method has a UtcOffsetParameter annotation, sends the device's current
 * UTC offset in the header named by that annotation. Other calls pass through unchanged.
 */
package interceptor

import requestparams.UtcOffsetParameter
import app.http.withHeader
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("SimpleDateFormat")
class TimeZoneOffsetInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val newRequest = (request.tag() as Invocation?)?.method()?.annotations?.filterIsInstance<UtcOffsetParameter>()?.firstOrNull()?.let {
      val now = Date()
      // The Z pattern yields a sign, two hour digits and two minute digits, such as +0530, which
      // becomes UTC+05:30 after the split at index 3.
      val formatter = SimpleDateFormat("Z", Locale.getDefault())
      val raw = formatter.format(now)
      val formattedResponse = "UTC" + raw.substring(0, 3) + ":" + raw.substring(3)
      return@let request.withHeader(it.parameter, formattedResponse)
    } ?: request
    return chain.proceed(newRequest)
  }
}
