/*
 * Request descriptor that pairs an untyped api object with an integer kind. serviceCode maps kinds
 * 0 to 3 to fixed codes, so kind 2 gives CHAT_READY. Any other value, negative ones included,
 * falls through to WIZARD_PAGES.
 */
package requests2

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

class MoveServiceCodeProvider(public final val api: Any, val kind: Int) : BaseRequest<Any>() {
    // One class serves several requests; kind selects which one
    override val serviceCode: ServiceCode get() =
        when (kind) {
            0 -> ServiceCode.MOVE_MONTH_OVERVIEW
            1 -> ServiceCode.CBT_SESSIONS_META
            2 -> ServiceCode.CHAT_READY
            3 -> ServiceCode.MOVE_SESSION_RESULTS_EXERCISE
            else -> ServiceCode.WIZARD_PAGES
        }
}
