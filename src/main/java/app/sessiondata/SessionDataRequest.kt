/*
 * Defines a request with a Unit result whose service code is chosen from an integer type.
 */
package app.sessiondata

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

// [type] selects which service code this request reports.
class SessionDataRequest(val api: Any, val type: Int) : BaseRequest<Unit>() {

    /**
     * This is evaluated on each read: 1 gives SCREENS_ACTIVITY_PER_ID, while 2 or -1 falls through
     * to ORDER_BY_ID.
     */
    override val serviceCode: ServiceCode get() = when (type) {
        0 -> ServiceCode.PROGRAMS_CURRENT_SESSION_DATA_RAW
        1 -> ServiceCode.SCREENS_ACTIVITY_PER_ID
        else -> ServiceCode.ORDER_BY_ID
    }
}
