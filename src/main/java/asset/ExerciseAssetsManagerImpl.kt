/*
 * Turns an asset request into a list of asset descriptors from a session use case, then fetches
 * each one through the asset cache and returns one result per asset. getExerciseAssets and
 * getAllAssets wrap their arguments in an AssetRequest and call execute directly. execute picks
 * the use case by request kind, then either passes a non-success result through or fetches every
 * listed asset. Individual fetch failures stay inside the returned list and are only counted and
 * logged, so callers must inspect each entry. getAssetUrl skips this path and asks the cache for a
 * local path.
 */
package asset

import obvera.getObveRaLogger
import app.asset.AssetCache
import app.asset.LocalAsset
import app.cv.session.GetSessionAssetsUseCase
import app.cv.session.GetSessionExerciseAssetsUseCase
import app.ext.getLogger
import app.ext.mapCoroutine
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.common.Queue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ExerciseAssetsManagerImpl(
    scope: CoroutineScope,
    private val assetSource: AssetCache,
    private val exerciseAssets: GetSessionExerciseAssetsUseCase,
    private val coreAssets: GetSessionAssetsUseCase
) : Queue<AssetRequest, List<Result2<LocalAsset>>>(
    scope = scope,
    bufferSize = 5
), ExerciseAssetsManager {

    private val logger = getObveRaLogger("ExerciseAssetsManagerImpl")

    override suspend fun getExerciseAssets(
        sessionId: Int,
        exerciseId: Int
    ) = execute(AssetRequest.Exercise(sessionId, exerciseId))

    override suspend fun getAllAssets() =
        execute(AssetRequest.AllAssets)

    override suspend fun execute(cmd: AssetRequest): Result2<List<Result2<LocalAsset>>> {
        val assets = when (cmd) {
            is AssetRequest.Exercise -> exerciseAssets(cmd.sessionId, cmd.exerciseId)
            AssetRequest.AllAssets -> coreAssets()
        }

        // Only a successful use-case result leads to fetching; error and loading results are
        // returned unchanged.
        when (assets) {
            // files to download
            is Result2.Success -> {
                try {

                    when (cmd) {
                        // exercise assets
                        is AssetRequest.Exercise -> {
                            // coroutineScope keeps execute from returning until all child work
                            // started inside it has finished.
                            return coroutineScope {
                                val result = assets.data
                                    .mapCoroutine(EmptyCoroutineContext) { assetSource.fetch(it) }
                                // Any entry that is not Success, including Loading, counts as
                                // failed. For example, 2 failures out of 5 logs "2/5 …", yet the
                                // list of all five is still returned as Success.
                                val failed = result.count { it !is Result2.Success }
                                if (failed > 0) {
                                    logger.error("$failed/${result.size} assets failed for exercise ${cmd.exerciseId} in session ${cmd.sessionId}")
                                }

                                Result2.Success(result)
                            }
                        }
                        // core application assets
                        AssetRequest.AllAssets -> {
                            return coroutineScope {
                                val result = assets.data
                                    .mapCoroutine(EmptyCoroutineContext) { assetSource.fetch(it) }
                                val failed = result.count { it !is Result2.Success }
                                if (failed > 0) {
                                    logger.error("$failed/${result.size} core assets failed to download")
                                }

                                Result2.Success(result)
                            }
                        }
                    }
                } catch (e: Exception) {
                    getLogger().error("failed to map result: ${e.message}")
                    // An exception thrown while fetching or counting replaces the whole result
                    // with ApiResultFallback, so any per-asset results are lost.
                    return ApiResultFallback
                }
            }
            is Result2.ErrorResult -> return assets
            is Result2.Loading -> return assets
        }
    }

    override fun getAssetUrl(id: String, type: String): String {
        // No download or request runs here; the string comes straight from the cache lookup.
        return assetSource.findLocalPath(id, type)
    }
}
