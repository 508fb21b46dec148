package app.enrollment4

import app.enrollment.api.EnrollmentApi
import app.wearable.firmware.ProfileServiceCodes

class GetEnrollmentZalmeZaRequest(
    private val repository: ProfileServiceCodes,
    private val patientId: String,
    private val enrollmentId: String,
) {
    /**
     * The cast throws ClassCastException when endpoints is not an EnrollmentApi.
     */
    suspend operator fun invoke() = (repository.endpoints as EnrollmentApi).getZalmeZa(
        patientId,
        enrollmentId,
    )
}
