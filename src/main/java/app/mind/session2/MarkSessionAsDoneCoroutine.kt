/*
 * Gathers the current session's activity, session and prescription ids, tracking data, formatted
 * start time and the Loki player's last message from the view model, and sends them in one
 * submitSessionEnd call to the mood repository. The constructor flag goes through unchanged as
 * submitBookingRequest.
 */
package app.mind.session2

import app.booking.slot.DateUtils2

class MarkSessionAsDoneCoroutine(
    private val viewModel: FenriTixViewModel,
    private val durationMillis: Long,
    private val flag: Boolean
) {

    suspend fun run() {
        val fenriTixDetails = viewModel.fenriTixDetails
        val trackingData = fenriTixDetails.activityDetails.trackingData
        val activityId = fenriTixDetails.activityDetails.activityUuid
        val sessionId = fenriTixDetails.sessionUuid
        val prescriptionUuid = fenriTixDetails.activityDetails.prescriptionUuid
        // The pattern writes milliseconds and a literal 'Z' suffix after the time.
        val startTime = DateUtils2.formatDate(
            time = viewModel.sessionStartDate,
            outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        // Integer division truncates, so 1999 ms gives 1 second and 0 ms gives 0.
        val durationSeconds = (durationMillis / 1000).toInt()
        val responseText = viewModel.lokiAudioPlayer.lastMessage
        viewModel.moodRepository.submitSessionEnd(
            activityId = activityId,
            usersActivityUuid = sessionId,
            prescriptionUuid = prescriptionUuid,
            startTime = startTime,
            durationSeconds = durationSeconds,
            trackingData = trackingData,
            responseText = responseText,
            submitBookingRequest = flag,
        )
    }
}
