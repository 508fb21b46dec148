package app.enrollment4

import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest

class GetEnrollmentZalmeZaRequest(
    private val repository: GetEnrollmentSpecialConditionRequest,
    private val patientId: String,
    private val enrollmentId: String,
) {
    /** The vaginal-anatomy step of the enrollment patientId, of the flow type enrollmentId. */
    suspend operator fun invoke() = repository.api.getZalmeZa(
        patientId,
        enrollmentId,
    )
}
