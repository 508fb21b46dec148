/*
 * Invoking posts the body stored at construction for the stored enrollment id through the
 * request's api, so repeated calls send the same selection.
 */
package enrollment4

import enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest

class SubmitEnrollmentTrainerSuspend(
    private val source: SubmitEnrollmentSpecialConditionRequest,
    private val enrollmentId: String,
    private val body: EnrollmentTrainerRequestBody
) {
    suspend operator fun invoke() = source.api.postTrainerSelection(enrollmentId, body)
}
