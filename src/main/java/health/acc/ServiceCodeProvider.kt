/*
 * Wraps either the health or the app endpoints as a request, and picks its service code from the
 * constructor that built it.
 */
package health.acc

import app.api2.AppApi
import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeProvider : BaseRequest<Any> {
    // 0: health endpoints, 1: app endpoints
    val kind: Int
    val endpoints: Any

    constructor(healthEndpoints: HealthApiV1) : super() {
        this.kind = 0
        this.endpoints = healthEndpoints
    }

    constructor(appApi: AppApi) : super() {
        this.kind = 1
        this.endpoints = appApi
    }

    override val serviceCode: ServiceCode get() {
        // Any kind other than 0, which only the app constructor sets, maps to MEMBER_INFO.
        return when (this.kind) {
            0 -> ServiceCode.HEALTH_ACC_ALG
            else -> ServiceCode.MEMBER_INFO
        }
    }
}
