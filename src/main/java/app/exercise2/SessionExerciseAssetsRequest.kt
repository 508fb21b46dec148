/*
 * Wraps SessionExerciseAssetsApi in a BaseRequest that reports ServiceCode UNKNOWN.
 */
package app.exercise2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Executes [SessionExerciseAssetsApi.fetchAssets].
 */
internal class SessionExerciseAssetsRequest(
    private val api: SessionExerciseAssetsApi,
) : BaseRequest<SessionExerciseAssetsResponse>() {
    override val serviceCode: ServiceCode = ServiceCode.UNKNOWN
    /**
     * Operator invoke lets callers write request(sessionId, sessionExerciseId), and the API call
     * runs inside the inherited withApiResponse.
     */
    suspend operator fun invoke(
        sessionId: Int,
        sessionExerciseId: Int
    ) = withApiResponse {
        api.fetchAssets(sessionId, sessionExerciseId)
    }
}
