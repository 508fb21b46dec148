package motivation2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// kind 0 is the feedback reason submission, any other value the program completion submission
class SubmitReasonServiceCall(val api: Any, val kind: Int) : BaseRequest<SubmitReasonResponse>() {

    /**
     * Only the service code depends on kind. Both kinds share SubmitReasonResponse as the result
     * type.
     */
    override val serviceCode: ServiceCode get() {
        return when (kind) {
            0 -> ServiceCode.POST_PHYSICAL_THERAPY_SESSION_FEEDBACK_REASONS
            else -> ServiceCode.SUBMIT_PROGRAM_COMPLETION
        }
    }
}
