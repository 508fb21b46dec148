/*
 * Wraps an untyped payload and maps the integer type to a ServiceCode: 0 through 3 pick fixed
 * codes, and any other value, negative included, gives CALENDAR_PROVIDERS.
 */
package session

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

class ServiceCodeResolver(val payload: Any?, private val type: Int) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() = when (type) {
        0 -> ServiceCode.MIND_PRESCRIPTIONS_SESSION_RESULTS_ACTIVITIES
        1 -> ServiceCode.CARE_JOURNEY_BLOCKING_MILESTONES
        2 -> ServiceCode.ACADEMY_SERIES_EPISODES_WATCH
        3 -> ServiceCode.MEMBER_APP_CONFIG
        else -> ServiceCode.CALENDAR_PROVIDERS
    }
}
