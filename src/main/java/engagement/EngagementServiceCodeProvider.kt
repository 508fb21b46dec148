package engagement

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * origin is handed to the request's coroutine. A tag of 0 reports ENGAGEMENT, 1 reports
 * INSURANCE_INFO, and any other value reports REMINDERS.
 */
class EngagementServiceCodeProvider(
    val origin: Any?,
    val tag: Int
) : BaseRequest<Any>() {
    // The tag decides which service this request reports itself as.
    override val serviceCode: ServiceCode
        get() = when (tag) {
            0 -> ServiceCode.ENGAGEMENT
            1 -> ServiceCode.INSURANCE_INFO
            else -> ServiceCode.REMINDERS
        }
}
