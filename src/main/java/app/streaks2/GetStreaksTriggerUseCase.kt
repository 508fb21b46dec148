/*
 * Reports a streak trigger for the given source along with the device's current UTC offset. When
 * the response flags a reward, it returns the result of GetStreaksRewardEarnedUseCase instead of
 * its own.
 */
package app.streaks2

import academy.audio.requests.WatchedTimeServiceRequest
import app.booking.slot.DateUtils2
import app.ext.logger
import app.ext.toResult
import app.loki.ui2.isTrue
import app.result.ApiResultFallback
import app.result.Result2

class GetStreaksTriggerUseCase(
    private val streaksApi: WatchedTimeServiceRequest,
    private val rewardEarnedUseCase: GetStreaksRewardEarnedUseCase,
) {

    suspend operator fun invoke(source: String): Result2<*> {
        val response = streaksApi.apiCall { sendStreaksTrigger(source = source, offset = DateUtils2.getUtcOffset()) }

        return response.toResult()
            .let { apiResult ->
                try {
                    // The catch also covers exceptions thrown by rewardEarnedUseCase, turning them
                    // into ApiResultFallback.
                    when (apiResult) {
                        is Result2.Success -> {
                            val shouldShowStreakReward = apiResult.data.showRewardEarned
                            // A second request is made only when isTrue() holds. Otherwise the
                            // caller gets Success(null), which is why the return type is
                            // Result2<*>.
                            if (shouldShowStreakReward.isTrue()) {
                                rewardEarnedUseCase()
                            } else {
                                Result2.Success(null)
                            }
                        }

                        is Result2.ErrorResult, is Result2.Loading -> apiResult
                    }
                } catch (e: Exception) {
                    // Only the message is logged, without the exception's stack trace.
                    logger.error("failed to map result: ${e.message}")
                    ApiResultFallback
                }
            }
    }
}
