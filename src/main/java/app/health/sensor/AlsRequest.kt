package app.health.sensor

import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * healthEndpoints is public so the invoke class can reach the API, and type only selects the
 * service code.
 */
class AlsRequest(
    val healthEndpoints: HealthApiV1,
    val type: Int
) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode get() {
        // Type 0 reports ambient light; any other type reports ambient temperature
        return when(type) {
            0 -> ServiceCode.HEALTH_AMBIENT_LIGHT
            else -> ServiceCode.HEALTH_AMBIENT_TEMPERATURE
        }
    }
}
