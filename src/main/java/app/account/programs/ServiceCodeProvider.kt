package app.account.programs

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeProvider(
    val request: Any?,
    val version: Int
) : BaseRequest<Any>() {
    /**
     * Versions 0 to 3 map to fixed codes; any other value, negative included, gives
     * ENROLLMENT_RECOVER.
     */
    override val serviceCode: ServiceCode get() = when (version) {
        0 -> ServiceCode.PROGRAMS_INFO
        1 -> ServiceCode.WIZARD
        2 -> ServiceCode.CREATE_SCHEDULE_PICKUP
        3 -> ServiceCode.ACADEMY_STORIES_WATCH
        else -> ServiceCode.ENROLLMENT_RECOVER
    }
}
