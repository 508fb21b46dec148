package notification.band

import api.ApiResult
import app.ext.logger
import app.logging.error
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import mapping.toSessionModel
import reschedule.RescheduleInformationResponse
import sessions.SessionServiceRequest

/**
 * The reschedule page of an appointment (its free slots, current date, time zone, call type and
 * therapist), asked of the backend through [sessionService] (its kind 2).
 */
class SessionRepository(private val sessionService: SessionServiceRequest) {
    suspend fun requestUpdate(sessionId: String, timezone: String, isChooseSameTherapistSelected: Boolean) =
        when (val result = sessionService.apiCall {
            sessionService.getRescheduleInformation(sessionId, isChooseSameTherapistSelected, timezone)
        }) {
            is ApiResult.Success -> result.value?.let {
                try {
                    Result2.Success((it as RescheduleInformationResponse).toSessionModel())
                } catch (e: Exception) {
                    logger().error("failed to map result: $e", e)
                    MappingFailure
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
}
