/*
 * Holds an untyped API object and an integer kind for BaseRequest; kind 0 reports
 * ACADEMY_AUDIOS_LIKE, and any other value reports POST_ENROLLMENT_UUID_TYPE_KEY.
 */
package academy.audio.requests

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/** Request endpoint whose service code depends on [kind]. */
class AudioLikeServiceRequest(
    val api: Any,
    val kind: Int,
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode
        get() = when (kind) {
            0 -> ServiceCode.ACADEMY_AUDIOS_LIKE
            else -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
        }
}
