package app.move.prescription

import app.network.request.BaseRequest
import meldavel.WeekMeldaVel as MoveHomeApiService
import com.talratix.guarda.network.events.ServiceCode

// One request type per value of [type]; [service] is the API the request is sent through.
class ServiceCodeProvider(@JvmField val service: Any, @JvmField val type: Int) : BaseRequest<Any>() {

    /**
     * Prescription requests always use type 0.
     */
    constructor(moveHomeApiService: MoveHomeApiService) : this(moveHomeApiService, 0)

    /**
     * Types 0 to 2 map to their own codes; any other value, including negatives, falls back to the
     * last code.
     */
    override val serviceCode: ServiceCode get() {
        return when (type) {
            0 -> ServiceCode.MOVE_PRESCRIPTIONS
            1 -> ServiceCode.CALENDAR_MONTHLY
            2 -> ServiceCode.ACADEMY
            else -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
        }
    }
}
