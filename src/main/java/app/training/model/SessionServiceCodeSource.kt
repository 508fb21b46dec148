package app.training.model

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Request holder for a session-results service; callers cast [payload] to the service they call.
 */
class SessionServiceCodeSource(val payload: Any?) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() = ServiceCode.GET_MOVE_SESSION_RESULTS_BY_SESSION_ID
}
