package minolia.requests

import app.clinical.MinoLiaSubmitBody
import enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest

class SubmitMinoLiaInvoke(
    private val service: SubmitEnrollmentSpecialConditionRequest,
    private val token: String,
    private val enrollmentId: String,
    private val formId: String,
    private val request: MinoLiaSubmitBody,
) {

    /**
     * Calls postMinoLia on the submit request's api, passing the token, ids and body
     * through unchanged.
     */
    suspend fun invoke() = service.api.postMinoLia(token, enrollmentId, formId, request)

}
