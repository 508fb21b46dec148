/*
 * Submits one exercise's result for a session through ComputerVisionSessionApi, wrapped by
 * BaseRequest's apiCall. The map transform replaces any success value with Unit.
 */
package app.exercise2

import app.computervision.api.ComputerVisionSessionApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/** Class used to make [CvSessionExerciseResultRequestBody] API requests */
class CvSessionExerciseResultRequest(
    val api: ComputerVisionSessionApi
) : BaseRequest<Unit>() {

    /**
     * Tags this request with the results service code.
     */
    override val serviceCode: ServiceCode = ServiceCode.RESULTS_PATIENTS_SESSIONS_EXERCISES


    suspend fun invoke(
        sessionId: Int,
        exerciseId: Int,
        parameter: CvSessionExerciseResultRequestBody
    ): ErrorOr<Unit> = apiCall {
        api.submitExerciseResult(sessionId, exerciseId, parameter)
    }.map(transform = { /* The response body is discarded */
    })
}
