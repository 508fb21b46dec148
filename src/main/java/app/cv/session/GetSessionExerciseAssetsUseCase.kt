/*
 * Fetches the assets of one exercise within a session and flattens them into one list. invoke
 * passes both ids to the repository, converts the ApiResult to a Result2 and, on success, maps
 * each asset through toImageAsset. Error and loading results are returned as they are. Unlike
 * GetSessionAssetsUseCase, it runs on the caller's coroutine context.
 */
package app.cv.session

import app.ext.resultLogger
import app.ext.toResult
import app.interop.DefaultResults
import app.result.Result2
import app.logging.logError
import app.mappers.toImageAsset
import app.exercise2.SessionExerciseAssetsRequest
import app.media2.ExerciseAsset
import app.exercise2.Animation

class GetSessionExerciseAssetsUseCase(
    private val repository: SessionExerciseAssetsRequest
) {
    suspend operator fun invoke(
        sessionId: Int,
        sessionExerciseId: Int
    ): Result2<List<Animation>> {
        val apiResult = repository.getSessionExerciseAssets(sessionId, sessionExerciseId)

        val result = apiResult.toResult()
        return try {
            when (result) {
                is Result2.Success -> {
                    val models = result.data.models

                    // The order is intro images, main videos, main images, then the top-level
                    // images. Videos go through the same toImageAsset mapping as images.
                    val modelAssets = emptyList<ExerciseAsset>() +
                            models.intro.images +
                            models.main.videos +
                            models.main.images +
                            models.images

                    Result2.Success(modelAssets.map { it.toImageAsset() })
                }
                is Result2.ErrorResult -> result
                is Result2.Loading -> result
            }
        } catch (e: Exception) {
            // An exception thrown while building or mapping the list is logged with its message
            // and replaced by DefaultResults.genericError.
            resultLogger.logError("failed to map result: ${e.message}")
            DefaultResults.genericError
        }
    }
}
