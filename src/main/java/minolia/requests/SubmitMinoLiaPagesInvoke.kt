package minolia.requests

import app.clinical.MinoLiaSubmitBody
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest

class SubmitMinoLiaPagesInvoke(
    private val service: GetEnrollmentSpecialConditionRequest,
    private val token: String,
    private val enrollmentId: String,
    private val formId: String,
    private val request: MinoLiaSubmitBody,
) {

    /**
     * Calls patchMinoLia, not submitMinoLia, and passes the token, ids and body through
     * unchanged.
     */
    suspend fun invoke() = service.api.patchMinoLia(token, enrollmentId, formId, request)

}
