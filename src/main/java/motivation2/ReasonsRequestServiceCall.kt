package motivation2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// kind 0 is the feedback reasons request, any other value the program completion request
class ReasonsRequestServiceCall(val api: Any, val kind: Int) : BaseRequest<ReasonsResponse>() {

    /**
     * Only the service code depends on kind. Both kinds share ReasonsResponse as the result type.
     */
    override val serviceCode: ServiceCode get() {
        return when (kind) {
            0 -> ServiceCode.GET_PHYSICAL_THERAPY_SESSION_FEEDBACK_REASONS
            else -> ServiceCode.PROGRAM_COMPLETION
        }
    }
}
