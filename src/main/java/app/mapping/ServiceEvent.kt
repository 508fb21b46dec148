/*
 * Wraps an untyped payload as a request whose service code is picked by kind: 1 gives
 * DOWNLOAD_URL, 0 gives USER_INFO_WIZARD_VIEWED, and any other value gives SUPPORT.
 */
package app.mapping

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceEvent(
    val payload: Any?,
    val kind: Int
) : BaseRequest<Any?>() {
    override val serviceCode: ServiceCode get() {
        return when (kind) {
            1 -> ServiceCode.DOWNLOAD_URL
            0 -> ServiceCode.USER_INFO_WIZARD_VIEWED
            else -> ServiceCode.SUPPORT
        }
    }
}
