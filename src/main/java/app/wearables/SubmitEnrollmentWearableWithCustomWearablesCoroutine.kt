/*
 * Posts a wearable choice that may include custom wearables, passing requestId as uuid and handing
 * the body unchanged to EnrollmentApi through target.
 */
package app.wearables

import app.enrollment.api.EnrollmentApi

suspend fun firmwareupdate.DownloadFileEvent.submitEnrollmentWearableWithCustomWearablesCoroutine(
    requestId: String,
    request: EnrollmentWearableWithCustomWearablesRequestBody
) = (target as EnrollmentApi).postWearableSelectionWithCustomWearables(
    uuid = requestId,
    enrollmentWearableRequestBody = request
)
