/*
 * Wraps any source object as a BaseRequest whose service code is chosen by an integer type.
 */
package minolia.requests

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeRequest(
    val source: Any?,
    private val type: Int,
) : BaseRequest<Any>() {
    /**
     * Only 0, 1 and 2 have their own codes; any other value, such as -1 or 3, gives LEGAL_LINKS.
     */
    override val serviceCode: ServiceCode
        get() = when (type) {
          0 -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
          1 -> ServiceCode.STREAKS_CONTENT_FLOWS
          2 -> ServiceCode.MULTIMODE_INVITATION
          else -> ServiceCode.LEGAL_LINKS
        }
}
