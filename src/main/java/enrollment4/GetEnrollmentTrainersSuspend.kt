/*
 * Invoking suspends on the request's api getTrainerSelection for the enrollment id given at
 * construction, calling it again on each invocation.
 */
package enrollment4

import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest

class GetEnrollmentTrainersSuspend(
    private val source: GetEnrollmentSpecialConditionRequest,
    private val enrollmentId: String
) {
    suspend operator fun invoke() = source.api.getTrainerSelection(enrollmentId)
}
