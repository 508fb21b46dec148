/*
 * Casts the request's source to EnrollmentApi and fetches the form for the given token, enrollment
 * id and form id.
 */
package minolia.requests

import app.enrollment.api.EnrollmentApi

class GetMinoLiaRequestInvoke(
    private val service: ServiceCodeRequest,
    private val token: String,
    private val enrollmentId: String,
    private val formId: String,
) {

    suspend fun invoke() = (service?.source as EnrollmentApi).getMinoLia(token, enrollmentId, formId)

}
