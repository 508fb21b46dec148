/*
 * Fetches streak content for a flow id, maps it to StreaksInfo and, once that succeeds, preloads
 * the images and animations its pages point to. invoke turns the API outcome into a Result2: a
 * mapped success, the ApiResultFallback value, or whatever ErrorMapper builds from the error code
 * and data. The result is then passed to mapSuccessSuspend together with onSuccess.
 */
package app.streaks2

import api.ApiResult
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.domain.streaks.UrlType
import ext.getLogger
import ext.mapSuccessSuspend
import app.ui.helpers.ErrorMapper
import app.images.ImagePreloader
import logging.error
import app.streaks.mapping.StreaksMapper
import minolia.requests.ServiceCodeRequest
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.compose6.TrainerSync

class GetStreaksContentFlowsUseCase(
    private val repository: ImagePreloader,
    private val preloader: TrainerSync,
    private val apiClient: ServiceCodeRequest
) {

    suspend operator fun invoke(flowId: String): Result2<StreaksInfo> {
        val result = run {
            when (val result =
                apiClient.apiCall { apiClient.streaksContentFlows(flowId) }) {
                is ApiResult.Success -> {
                    // A Success whose value is null skips mapping and yields ApiResultFallback.
                    result.value?.let { response ->
                        try {
                            Result2.Success(StreaksMapper.toStreakGroup(response))
                        } catch (e: Exception) {
                            getLogger().error("failed to map result: $e", e)
                            // MappingFailure is an import alias of ApiResultFallback, so a failed
                            // mapping and a null body give the same value, and only the log tells
                            // them apart.
                            MappingFailure
                        }
                    } ?: ApiResultFallback
                }

                is ApiResult.ApiError -> {
                    ErrorMapper.map(result.errorCode, result.errorData)
                }
            }
        }
        // onSuccess is passed as a function reference, so it receives the mapped StreaksInfo.
        return result.mapSuccessSuspend(::onSuccess)
    }

    // Preloads the image and animation assets referenced by the streak pages
    suspend fun onSuccess(streaksInfo: StreaksInfo) {
        // With no pages there is nothing to preload, so neither preloader is called.
        if (streaksInfo.pages.isEmpty()) return
        // For example, pages IMAGE a, ANIMATION b and an IMAGE page with a null url give
        // imageFlows [a] and trainerFlows [b].
        val imageFlows = streaksInfo.pages
            .mapNotNull { page -> page.url.takeIf { page.type == UrlType.IMAGE } }
        val trainerFlows = streaksInfo.pages
            .filter { it.type == UrlType.ANIMATION }
            .mapNotNull { it.url }

        // Images are handed over before trainers; if there are pages but none of a given type,
        // that call still receives an empty list.
        repository.preloadImages(imageFlows)
        preloader.syncTrainers(trainerFlows)
    }

}
