package app.search

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Wraps SearchApi. requestType only selects the service code reported for the request.
 */
class SearchRequest(
    val api: Any,
    private val requestType: Int
) : BaseRequest<Any>() {
    // Type 0 is the academy search; any other type reports the pending-actions dismissal code
    override val serviceCode: ServiceCode
        get() = when (requestType) {
            0 -> ServiceCode.ACADEMY_SEARCH

            else -> ServiceCode.PENDING_ACTIONS_DISMISS
        }
}
