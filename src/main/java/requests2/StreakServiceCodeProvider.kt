/*
 * Streak request descriptor whose serviceCode is MOVE_STREAKS_INFO for kind 0. Every other kind
 * value gives POST_MOVE_SESSION_RESULTS.
 */
package requests2

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

class StreakServiceCodeProvider(public final val api: Any, val kind: Int) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() =
        when (kind) {
            0 -> ServiceCode.MOVE_STREAKS_INFO
            else -> ServiceCode.POST_MOVE_SESSION_RESULTS
        }
}
