/*
 * The service code is chosen by type: 0 gives THEME, 1 gives BADGES, and any other value gives
 * CALENDAR_PROVIDER_CONNECT.
 */
package app.theme

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeSource(val arg: Any, val type: Int) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() =
        when (type) {
            0 -> ServiceCode.THEME
            1 -> ServiceCode.BADGES
            else -> ServiceCode.CALENDAR_PROVIDER_CONNECT
        }
}
