/*
 * Fetches the lost-streak data, maps it to StreaksInfo inside a Result2, and on success warms the
 * image and animation caches with the URLs of its pages. The when builds the result, and the
 * trailing also only reads it, so the caller gets the same value whether or not any media is
 * queued.
 */
package app.streaks2

import api.ApiResult
import app.ext.logger
import app.images.ImagePreloader
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ErrorMappingFallback
import app.result.Result2
import app.streaks.mapping.StreaksMapper
import app.ui.compose6.TrainerSync
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.domain.streaks.UrlType
import learn.more.ServiceCodeProvider

class GetStreaksInfoUseCase(
    private val imagePrefetcher: ImagePreloader,
    private val animationPrefetcher: TrainerSync,
    private val streakApi: ServiceCodeProvider,
) {
    /**
     * Null body gives ApiResultFallback, a mapping exception gives
     * ErrorMappingFallback, and API errors go through ErrorMapper. Media preloading runs
     * only for a successful result.
     */
    suspend operator fun invoke(): Result2<StreaksInfo> {
        val result = streakApi.apiCall { getStreaksLost() }
        return when (result) {
            is ApiResult.Success -> {
                result.value
                    ?.let {
                        // Only the mapper call is guarded here, and ErrorMappingFallback is an
                        // import alias of ApiResultFallback, so a mapping failure returns the same
                        // value as a null body.
                        try {
                            val streakPage = StreaksMapper.toStreakPage(it)
                            Result2.Success(streakPage)
                        } catch (e: Exception) {
                            logger.error("failed to map result: $e", e)
                            ErrorMappingFallback
                        }
                    }
                    ?: ApiResultFallback
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
            .also { res ->
                if (res is Result2.Success) {
                    val streakPage = res.data
                    // Pages are split by UrlType and pages without a URL are dropped: pages [IMAGE
                    // a, ANIMATION b, IMAGE null] give images [a] and animations [b], and pages of
                    // any other type are ignored.
                    val imagesToPreload = streakPage.pages.filter { it.type == UrlType.IMAGE }.mapNotNull { it.url }
                    val animationsToPreload = streakPage.pages.filter { it.type == UrlType.ANIMATION }.mapNotNull { it.url }
                    imagePrefetcher.preloadImages(imagesToPreload)
                    animationPrefetcher.syncTrainers(animationsToPreload)
                }
            }
    }
}
