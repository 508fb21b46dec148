/*
 * Posts the chosen wearable for a request id; the payload cast throws ClassCastException if
 * payload isn't EnrollmentApi.
 */
package app.wearables

import app.enrollment.api.EnrollmentApi

suspend fun pending.actions.PendingActionServiceCodeRequest.submitEnrollmentWearable(
    requestId: String,
    request: EnrollmentWearableRequestBody
) = (payload as EnrollmentApi).postWearableSelection(
    uuid = requestId,
    enrollmentWearableRequestBody = request
)
