/*
 * Holds the physiotherapy session API client and reports the fixed
 * PHYSICAL_THERAPY_SESSIONS_EXERCISES service code that BaseRequest requires.
 */
package app.workout

import com.talratix.guarda.network.events.ServiceCode
import physiotherapy.api.PhysioSessionApi
import app.network.request.BaseRequest

class ServiceCodeProvider(
    val physiotherapyService: PhysioSessionApi
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() = ServiceCode.PHYSICAL_THERAPY_SESSIONS_EXERCISES
}
