/*
 * Request holding an untyped api object and an integer type; serviceCode maps type 1, type 0 and
 * every other value to three different service codes.
 */
package wearable.permissions

import app.network.request.BaseRequest
import app.wearable.healthsetup.HealthSetupApi
import com.talratix.guarda.network.events.ServiceCode

// The type selects the service code reported for the request.
class SendHealthPermissionsStatusRequest(
    val api: Any?,
    private val type: Int
) : BaseRequest<Any>() {

    /**
     * Fixes type 0, so requests built this way report HEALTH_PERMISSIONS.
     */
    constructor(healthConnectEndpoints: HealthSetupApi) : this(healthConnectEndpoints, 0)

    override val serviceCode: ServiceCode get() =
        when (type) {
            1 -> ServiceCode.POST_ENROLLMENT_REGISTRATION
            0 -> ServiceCode.HEALTH_PERMISSIONS
            else -> ServiceCode.PHYSICAL_THERAPY_EXERCISE_HISTORY
        }
}
