/*
 * Wraps any service object as a BaseRequest whose serviceCode is chosen by requestType: 0, 1 and 2
 * map to the listed codes, and any other value falls to TRIAGE.
 */
package activation.journey

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import meldavel.WeekMeldaVel

class ServiceCodeProvider(
    val service: Any?,
    val requestType: Int,
) : BaseRequest<Any>() {

    /**
     * Fixes requestType at 1, so serviceCode is MOVE_WEEK_OVERVIEW.
     */
    constructor(moveHomeApiService: WeekMeldaVel) : this(moveHomeApiService, 1)

    override val serviceCode: ServiceCode
        get() = when (requestType) {
            0 -> ServiceCode.ACTIVATION_JOURNEY_VIEWED
            1 -> ServiceCode.MOVE_WEEK_OVERVIEW
            2 -> ServiceCode.GET_CALL_INFORMATION
            else -> ServiceCode.TRIAGE
        }
}
