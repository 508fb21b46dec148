/*
 * Fetches the wearable selection for a request id through EnrollmentApi.
 */
package app.wearables

import app.enrollment.api.EnrollmentApi

suspend fun login.tablet.ServiceCodeProvider.getEnrollmentWearable(
    requestId: String
) = (payload as EnrollmentApi).getWearableSelection(
    uuid = requestId
)
