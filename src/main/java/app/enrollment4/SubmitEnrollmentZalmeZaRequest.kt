/*
 * Posts the captured request body for one patient and enrollment through EnrollmentApi; every
 * invoke sends that same body again.
 */
package app.enrollment4

import app.enrollment.api.EnrollmentApi
import app.profile2.ServiceCodeSelector

class SubmitEnrollmentZalmeZaRequest(
    private val repository: ServiceCodeSelector,
    private val patientId: String,
    private val enrollmentId: String,
    private val requestBody: EnrollmentZalmeZaRequestBody,
) {
    /**
     * The cast throws ClassCastException when repository.request is not an EnrollmentApi.
     */
    suspend operator fun invoke() = (repository.request as EnrollmentApi).postZalmeZa(
        patientId,
        enrollmentId,
        requestBody
    )
}
