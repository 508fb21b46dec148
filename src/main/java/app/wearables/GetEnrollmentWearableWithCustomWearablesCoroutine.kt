/*
 * Fetches the wearable selection, including custom wearables, by casting target to EnrollmentApi
 * and passing requestId as uuid.
 */
package app.wearables

import app.enrollment.api.EnrollmentApi

suspend fun firmwareupdate.FirmwareUpdateEvent.getEnrollmentWearableWithCustomWearables(
    requestId: String
) = (target as EnrollmentApi).getWearableSelectionWithCustomWearables(
    uuid = requestId
)
