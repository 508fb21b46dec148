/*
 * Pairs an untyped API object with an integer kind and maps the kind to a service code: 0, 1 and 2
 * each pick their own code, and any other value, negatives included, gets
 * MIND_MINDFULNESS_ACTIVITIES_MEDIA_URLS.
 */
package academy.audio.requests

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/** Request endpoint whose service code depends on [kind]. */
class WatchedTimeServiceRequest(
    val api: Any,
    val kind: Int,
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode
        get() = when (kind) {
            0 -> ServiceCode.ACADEMY_AUDIOS_WATCHED_TIME
            1 -> ServiceCode.STATUS
            2 -> ServiceCode.MOVE_STREAK_TRIGGER
            else -> ServiceCode.MIND_MINDFULNESS_ACTIVITIES_MEDIA_URLS
        }
}
