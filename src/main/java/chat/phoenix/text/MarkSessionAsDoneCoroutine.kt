package chat.phoenix.text

import date.formatDate

internal suspend fun PhoenixTextChatViewModel.markSessionAsDoneCoroutine(isDone: Boolean) {
    // Duration is truncated to whole seconds, so 12,999 ms is sent as 12. endedAt uses startTime
    // with a literal 'Z' suffix.
    sessionTracker.submitSessionEnd(
        trackingData = fenriTixDetails.activityDetails.trackingData,
        activityUuid = fenriTixDetails.activityDetails.activityUuid,
        sessionPrescriptionUuid = fenriTixDetails.activityDetails.prescriptionUuid,
        sessionUuid = fenriTixDetails.sessionUuid,
        endedAt = startTime.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        sessionDuration = (elapsedMillis / 1000L).toInt(),
        completed = isDone,
    )
}
