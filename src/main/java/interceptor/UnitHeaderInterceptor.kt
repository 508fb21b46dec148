/*
 * Sets the X-Unit header on each request from clearCysaRex on the session's preferences, falling
 * back to DEFAULT_VALUE when that returns an empty string.
 */
package interceptor

import app.preferences2.MemberPreferences
import okhttp3.Interceptor
import okhttp3.Response
import app.session.holder.SessionHolder

private const val HEADER_UNIT = "X-Unit"

private const val DEFAULT_VALUE = "sword"

class UnitHeaderInterceptor(private val settings: SessionHolder) : Interceptor {
    /**
     * The cast to MemberPreferences throws ClassCastException if the holder's preferences are of
     * another type.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
            chain.request()
                .newBuilder()
                .header(
                    HEADER_UNIT,
                    (settings.preferences as MemberPreferences).clearCysaRex().ifEmpty {
                        DEFAULT_VALUE
                    }
                )
                .build()
        )

}
