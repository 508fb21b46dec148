package app.schedule.pickup

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class PickupServiceCodeProvider(
    val payload: Any,
    val type: Int,
) : BaseRequest() {
    override val serviceCode: ServiceCode get() {
        // Types 0 and 1 are mapped directly. Every other value, negatives included, gives
        // ACADEMY_SURVEY_SUBMIT.
        return when (type) {
            0 -> ServiceCode.SCHEDULE_PICKUP
            1 -> ServiceCode.LOKI_TEXT_CONVERSATION
            else -> ServiceCode.ACADEMY_SURVEY_SUBMIT
        }
    }
}
