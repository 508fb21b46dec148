/*
 * Builds a session-end request from the view model's elapsed time, start time and session UUID,
 * then submits it through sessionTracker.apiCall.
 */
package chat.phoenix.text

import app.booking.slot.DateUtils2
import retrofit2.Response
import session.SessionEndRequestBody
import session.SessionEndSubmitCoroutine

internal suspend fun PhoenixTextChatViewModel.markSessionAsDoneCoroutine(isDone: Boolean) {
    val activityDetails = fenriTixDetails.activityDetails
    val body = SessionEndRequestBody(
        isDone,
        null,
        (elapsedMillis / 1000L).toInt(),
        DateUtils2.formatDate(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        fenriTixDetails.sessionUuid,
        null,
        null,
        null,
        null,
    )
    // The submit result is cast to Response<Any> without a check, hence the suppression.
    @Suppress("UNCHECKED_CAST")
    sessionTracker.apiCall {
        SessionEndSubmitCoroutine(activityDetails.prescriptionUuid, sessionTracker, activityDetails.activityUuid, body)
            .submit() as Response<Any>
    }
}
