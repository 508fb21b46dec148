/*
 * Maps kind to a service code: 0 to 3 choose fixed codes, and any other value, negatives included,
 * falls back to MIND_ACTIVITIES.
 */
package servicecode

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeRouter(
    val payload: Any?,
    private val kind: Int,
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() = when (kind) {
        0 -> ServiceCode.ACTIVATION_JOURNEY_ASSIGN
        1 -> ServiceCode.PENDING_ACTIONS_TYPE_DISMISS
        2 -> ServiceCode.PERSONAL_GOALS_MARK
        3 -> ServiceCode.GET_NOTIFICATION_SETTINGS
        else -> ServiceCode.MIND_ACTIVITIES
    }
}
