package academy.shorts

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * ShortsWatchRequestCoroutine casts payload to AudioApi; kind 0 selects the shorts watch service
 * code.
 */
class ShortsWatchEvent(
    val payload: Any,
    val kind: Int,
) : BaseRequest<Any?>() {

    // Any kind other than the shorts watch request reports the homepage service code.
    override val serviceCode: ServiceCode
        get() = when (kind) {
            TYPE_SHORTS_WATCH -> ServiceCode.ACADEMY_SHORTS_WATCH
            else -> ServiceCode.HOMEPAGE
        }

    companion object {
        internal const val TYPE_SHORTS_WATCH = 0
    }
}
