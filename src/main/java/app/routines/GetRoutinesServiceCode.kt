package app.routines

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// Shared request type: kind selects which service code is reported for the payload
class GetRoutinesServiceCode(
    val payload: Any,
    val kind: Int,
) : BaseRequest<Any>() {

    override val serviceCode: ServiceCode get() {
        // Only 0, 1 and 2 are mapped explicitly. Every other value, negatives included, reports
        // REMINDERS.
        return when(kind) {
            0 -> ServiceCode.DAWN_ROUTINES
            1 -> ServiceCode.ACTIVATION_JOURNEY
            2 -> ServiceCode.STREAKS_REWARD_UPDATE_PAGE_AS_VIEWED
            else -> ServiceCode.REMINDERS
        }
    }
}
