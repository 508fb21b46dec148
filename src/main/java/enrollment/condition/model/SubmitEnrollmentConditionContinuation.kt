/*
 * Forwards the enrollment ID, the condition ID and the request body to the receiver's repository
 * through postConditionSelection, returning its result.
 */
package enrollment.condition.model

import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest

internal suspend fun EnrollmentUuidTypeKeyRequest.submitEnrollmentCondition(
    enrollmentId: String,
    conditionId: String,
    data: EnrollmentConditionRequestBody,
) = repository.postConditionSelection(enrollmentId, conditionId, data)
