/*
 * Wraps an untyped payload in a BaseRequest and reports one of four service codes picked by an
 * integer variant. Any variant other than 0, 1 or 2 maps to the enrollment code.
 */
package pending.actions

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class PendingActionServiceCodeRequest(payload: Any?, private val variant: Int) : BaseRequest<Any>() {
    val payload = payload

    // the variant selects which service code this request reports
    override val serviceCode get() = when (variant) {
        0 -> ServiceCode.PENDING_ACTIONS_COMPLETE
        1 -> ServiceCode.SETUP_FINISHED
        2 -> ServiceCode.WALKTHROUGH_VIEWED
        else -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
    }
}
