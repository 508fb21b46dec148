/*
 * Wraps the PATCH endpoint: invoke passes the session id and body unchanged to the service, and
 * serviceCode tags the request with the PATCH-by-session-id code.
 */
package workout.session

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest
import retrofit2.Response

class UpdateWorkoutSessionRequest(
    private val service: SessionResultsService
) : BaseRequest<Unit>() {

    suspend fun invoke(sessionId: String, body: UpdateWorkoutSessionRequestBody): Response<Unit> {
        return service.updateSessionResult(sessionId, body)
    }

    override val serviceCode: ServiceCode get() {
        return ServiceCode.PATCH_MOVE_SESSION_RESULTS_BY_SESSION_ID
    }
}
