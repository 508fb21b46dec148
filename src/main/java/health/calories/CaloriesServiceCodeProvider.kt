/*
 * A request that holds one of two API endpoints and reports the service code matching it. The
 * constructor used fixes both type and endpoint, and serviceCode is derived from type.
 */
package health.calories

import app.audio.AudioApi
import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class CaloriesServiceCodeProvider: BaseRequest<Any> {
    // 0 when built with the health endpoints, 1 when built with the audio endpoints.
    @JvmField
    val type: Int

    @JvmField
    val endpoint: Any

    constructor(healthEndpoints: HealthApiV1): super() {
        this.type = 0
        this.endpoint = healthEndpoints
    }

    constructor(endpoint: AudioApi): super() {
        this.type = 1
        this.endpoint = endpoint
    }

    override val serviceCode: ServiceCode get() {
        // Type 0 maps to calories burned; any other value, which is 1 from the audio constructor,
        // gives the shorts code.
        return when(type) {
            0 -> ServiceCode.HEALTH_CALORIES_BURNED
            else -> ServiceCode.ACADEMY_SHORTS
        }
    }
}
