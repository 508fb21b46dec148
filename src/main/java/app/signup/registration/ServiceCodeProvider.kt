package app.signup.registration

import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Request whose service code depends on [kind]; [endpoint] is the API the request talks to.
 */
class ServiceCodeProvider(
    val endpoint: Any,
    private val kind: Int,
) : BaseRequest<Any>() {
    /**
     * Requests built from HealthApiV1 always use kind 1, the notifications service code.
     */
    constructor(healthEndpoints: HealthApiV1) : this(healthEndpoints, 1)

    /**
     * Any kind other than 0, 1 or 2 falls through to the last branch.
     */
    override val serviceCode: ServiceCode get() =
        when (kind) {
            0 -> ServiceCode.GET_ENROLLMENT_REGISTRATION
            1 -> ServiceCode.HEALTH_NOTIFICATIONS
            2 -> ServiceCode.DAWN_VALIDATE_CODE
            else -> ServiceCode.ACADEMY_UNFINISHED_CONTENT_DISMISS
        }
}
