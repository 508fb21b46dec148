/*
 * Picks the ServiceCode from kind: 0 gives the mood pulse code, 1 gives CBT sessions done, and any
 * other value gives DEVICE.
 */
package app.mood

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeRequest(
    val target: Any?,
    val kind: Int
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode
        get() = when (kind) {
            0 -> ServiceCode.MIND_ACTIVITY_MOOD_PULSE
            1 -> ServiceCode.CBT_SESSIONS_DONE
            else -> ServiceCode.DEVICE
        }
}
