package academy.shorts

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * ShortLikeRequestCoroutine casts payload to AcademyApi; kind 0 selects the shorts like service
 * code.
 */
class ShortLikeEvent(
    val payload: Any,
    val kind: Int,
) : BaseRequest<Any?>() {

    // Any kind other than the shorts like request reports the forms member service code.
    override val serviceCode: ServiceCode
        get() = when (kind) {
            TYPE_SHORTS_LIKE -> ServiceCode.ACADEMY_SHORTS_LIKE
            else -> ServiceCode.FORMS_MEMBER
        }

    companion object {
        internal const val TYPE_SHORTS_LIKE = 0
    }
}
