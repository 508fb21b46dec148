/*
 * Fetches the reward-earned streak summary, maps it to StreaksInfo, and on success preloads its
 * page media and records the earned streak in local preferences. invoke builds a Result2 the same
 * way the lost-streak use case does and hands the success data to onSuccess through
 * mapSuccessSuspend. onSuccess does nothing for an empty page list; otherwise it queues the
 * preloads and then calls updateLocalStreakInformation.
 */
package app.streaks2

import api.ApiResult
import app.academy.watchedtime.ServiceEndpoints
import app.ext.logger
import app.ext.mapSuccessSuspend
import app.images.ImagePreloader
import app.preferences2.StreakPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ErrorMappingFallback
import app.result.Result2
import app.streaks.mapping.StreaksMapper
import app.ui.compose6.TrainerSync
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.streaks.StreakStatus
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.domain.streaks.UrlType

class GetStreaksRewardEarnedUseCase(
    private val imagePrefetcher: ImagePreloader,
    private val animationPrefetcher: TrainerSync,
    private val streakApi: ServiceEndpoints,
    private val streakPreference: StreakPreferences,
) {
    suspend operator fun invoke(): Result2<StreaksInfo> {
        val result = streakApi.apiCall { getStreaksRewardEarned() }
        return when (result) {
            is ApiResult.Success -> {
                result.value
                    ?.let {
                        try {
                            val streaksSummary = StreaksMapper.toStreakSummary(it)
                            Result2.Success(streaksSummary)
                        } catch (e: Exception) {
                            logger.error("failed to map result: $e", e)
                            ErrorMappingFallback
                        }
                    }
                    ?: ApiResultFallback
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
            .mapSuccessSuspend { onSuccess(it) }
    }

    suspend fun onSuccess(streaksSummary: StreaksInfo) {
        // With no pages, neither media nor preferences are touched, so the stored streak status
        // and counter keep their previous values.
        if (streaksSummary.pages.isNotEmpty()) {
            val imagesToPreload = streaksSummary.pages.filter { it.type == UrlType.IMAGE }.mapNotNull { it.url }
            val animationsToPreload = streaksSummary.pages.filter { it.type == UrlType.ANIMATION }.mapNotNull { it.url }
            imagePrefetcher.preloadImages(imagesToPreload)
            animationPrefetcher.syncTrainers(animationsToPreload)
            updateLocalStreakInformation(streaksSummary)
        }
    }

    suspend fun updateLocalStreakInformation(streaksSummary: StreaksInfo) {
        // Only the first page supplies the counter, so pages with counters 5 then 6 store 5.
        val currentPage = streaksSummary.pages.firstOrNull()
        val streakCounter = currentPage?.streakCounter
        // The status and the unlocked flag are written even when the counter is null, and in that
        // case currentStreak keeps its old value.
        streakPreference.streakStore.setStatus(StreakStatus.COMPLETED)
        streakCounter?.let { streakPreference.currentStreak.set(it) }
        streakPreference.streakUnlocked.set(true)
    }
}
