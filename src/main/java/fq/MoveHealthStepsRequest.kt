/*
 * Holds both health API versions for callers to pick from, and reports the Move health steps
 * service code.
 */
package fq

import app.health.api.HealthApiV1
import app.health.api.HealthApiV2
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class MoveHealthStepsRequest(
    val moveHealthEndpoints: HealthApiV2,
    val healthEndpoints: HealthApiV1
) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode
        get() = ServiceCode.MOVE_HEALTH_STEPS
}
