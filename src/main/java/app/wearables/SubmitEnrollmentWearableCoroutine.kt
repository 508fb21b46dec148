package app.wearables

import app.enrollment.api.EnrollmentApi

/**
 * Requires payload to implement EnrollmentApi; any other type fails the cast with
 * ClassCastException.
 */
suspend fun pending.actions.PendingActionServiceCodeRequest.submitEnrollmentWearableCoroutine(
    requestId: String,
    request: EnrollmentWearableRequestBody
) = (payload as EnrollmentApi).postWearableSelection(
    requestId = requestId,
    enrollmentWearableRequestBody = request
)
