/*
 * Pairs an API object with an integer kind that chooses the reported service code; the secondary
 * constructors set kind 0 for the health API and 1 for client validation.
 */
package app.bodymass

import app.health.api.HealthApiV1
import app.login.clientvalidation.ClientValidationApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceEndpoint(val target: Any, val kind: Int): BaseRequest<Any>() {
    constructor(healthEndpoints: HealthApiV1): this(healthEndpoints, 0)
    internal constructor(clientValidationApiService: ClientValidationApi): this(clientValidationApiService, 1)

    /**
     * Kind 2 comes only from the primary constructor, and any other value, such as 7, maps to
     * DAWN_FAQS.
     */
    override val serviceCode get() = when (kind) {
        0 -> ServiceCode.HEALTH_BODY_MASS
        1 -> ServiceCode.CLIENT_SIGNUP_TYPE
        2 -> ServiceCode.CALENDAR_CONNECTION_STATUS
        else -> ServiceCode.DAWN_FAQS
    }
}
