package dashboard.status

import academy.audio.requests.WatchedTimeServiceRequest as StatusRequest
import app.ext.toResult
import app.result.Result2
import dashboard.status.api.NotificationStatusResponse
import dashboard.status.api.StatusRequestContinuation
import dashboard.status.api.StatusResponse
import retrofit2.Response

/**
 * Fetches the member's status (GET v1/status, through StatusRequestContinuation): the
 * notification flags and the sessions.
 */
class GetStatusUseCase(
    private val request: StatusRequest,
) {
    suspend operator fun invoke(): Result2<StatusResponse> =
        request.apiCall {
            StatusRequestContinuation(request)() as Response<Any>
        }.toResult() as Result2<StatusResponse>
}

/** The notification flags of a status: has_unread and show_on_call_feedback. */
fun StatusResponse.hasUnreadStatus(): NotificationStatusResponse = notifications
