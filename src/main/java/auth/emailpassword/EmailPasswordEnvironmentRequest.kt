/*
 * Picks the service code from kind on every read: 0 gives MEMBER_FIND, and any other value gives
 * COMPUTER_VISION_GET_MODELS.
 */
package auth.emailpassword

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class EmailPasswordEnvironmentRequest(val payload: Any, val kind: Int) : BaseRequest<Any>() {
    override val serviceCode get() = when (kind) {
        0 -> ServiceCode.MEMBER_FIND
        else -> ServiceCode.COMPUTER_VISION_GET_MODELS
    }
}
