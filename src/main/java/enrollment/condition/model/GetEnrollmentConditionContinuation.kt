/*
 * Casts the receiver's payload to EnrollmentApi and fetches the condition selection for both IDs;
 * any other payload type throws ClassCastException.
 */
package enrollment.condition.model

import app.enrollment.api.EnrollmentApi
import app.routines.UpdateRoutinesServiceCode

internal suspend fun UpdateRoutinesServiceCode.getEnrollmentCondition(
    enrollmentId: String, conditionId: String
) = (payload as EnrollmentApi).getConditionSelection(enrollmentId, conditionId)
