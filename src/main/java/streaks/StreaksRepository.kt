package streaks

import api.ApiResult
import app.booking.slot.DateUtils2
import app.ext.logger
import app.result.ApiResultFallback
import app.result.Result2
import app.streaks.intro.StreaksIntroRequestInvoke
import app.streaks.intro.StreaksIntroResponse
import app.streaks.mapping.toStreakActivation
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import java.util.Date
import java.util.TimeZone
import login.tablet.ServiceCodeProvider as ActivationInfoRequest
import retrofit2.Response
import startcountdown.startCountdownRequest
import sytenix.ServiceCodeProvider as StartCountdownRequest

/**
 * The member's streaks activation: what the backend says of it (GET v1/streaks/activation-info) and the
 * start of its countdown (POST v1/streaks/activation/startcountdown).
 */
class StreaksRepository(
    private val activationInfoRequest: ActivationInfoRequest,
    private val startCountdownRequest: StartCountdownRequest,
) {
    /**
     * A null body gives ApiResultFallback, a mapping failure the same, and API errors go through
     * ErrorMapper.
     */
    suspend fun getStreaksActivation(): Result2<StreaksActivation> {
        val result = activationInfoRequest.apiCall {
            @Suppress("UNCHECKED_CAST")
            StreaksIntroRequestInvoke(activationInfoRequest)() as Response<Any>
        }
        return when (result) {
            is ApiResult.Success -> (result.value as? StreaksIntroResponse)?.let {
                try {
                    Result2.Success(it.toStreakActivation())
                } catch (e: Exception) {
                    logger.error("failed to map result: $e", throwable = e)
                    ApiResultFallback
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    /** Starts the activation's countdown on the backend from [startDate] (UTC, yyyy-MM-dd'T'HH:mm:ss'Z'). */
    suspend fun startCountdown(startDate: String) {
        startCountdownRequest.apiCall {
            @Suppress("UNCHECKED_CAST")
            startCountdownRequest.startCountdownRequest(startDate) as Response<Any>
        }
    }
}
