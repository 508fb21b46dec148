package app.health.sensor

import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * healthEndpoints is public for the invoke class, and type only selects the reported service code.
 */
class UvRequest(
    val healthEndpoints: HealthApiV1,
    val type: Int
) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode get() {
        // Type 0 reports UV light; any other type reports body temperature
        return when(type) {
            0 -> ServiceCode.HEALTH_UV_LIGHT
            else -> ServiceCode.HEALTH_BODY_TEMPERATURE
        }
    }
}
