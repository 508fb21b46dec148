/*
 * Request whose service code depends on type: 0 selects CHAT_CONFIG, and any other value selects
 * POST_ENROLLMENT_UUID_TYPE_KEY.
 */
package chat.configs

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class EventServiceCode(
    val value: Any?,
    val type: Int,
) : BaseRequest<Any>() {

    override val serviceCode: ServiceCode get() {
        return when (type) {
            0 -> ServiceCode.CHAT_CONFIG
            else -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
        }
    }
}
