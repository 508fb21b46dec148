/*
 * Loads the core session assets, preferring JSON bundled as a raw resource and otherwise calling
 * the assets service. invoke switches to the injected dispatcher and converts the ApiResult to a
 * Result2. On success it flattens images, videos and sounds into one list of media assets. Error
 * and loading results pass through unchanged, and an exception during mapping is logged and
 * replaced by a generic error.
 */
package app.cv.session

import android.content.Context
import api.ApiResult
import app.ext.fromJson
import app.ext.resultLogger
import app.ext.toResult
import app.interop.DefaultResults
import app.result.Result2
import app.logging.logError
import app.mappers.toMediaAsset
import app.exercise2.SessionAssetResponse
import app.media2.SessionAsset
import app.exercise2.Asset
import app.exercise2.AssetsServiceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSessionAssetsUseCase(
    private val api: AssetsServiceRequest,
    private val context: Context,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Any exception while reading or parsing the bundled JSON is swallowed, so a broken file also
     * falls back to the API.
     */
    private suspend fun loadCoreAssetsFromJson(): ApiResult<SessionAssetResponse> {
        // Try to load from resources first
        try {
            val resourceId =
                context.resources.getIdentifier("core_assets", "raw", context.packageName)
            // getIdentifier returns 0 when no raw resource named core_assets exists, which skips
            // straight to the API call.
            if (resourceId != 0) {
                // use closes both the stream and its reader, even when reading throws.
                val jsonContent = context.resources.openRawResource(resourceId).use { inputStream ->
                    inputStream.bufferedReader().use { it.readText() }
                }
                return ApiResult.Success(
                    body = jsonContent.fromJson<SessionAssetResponse>()
                )
            }
        } catch (e: Exception) {
            // If resource loading fails, we'll fall through to API call
        }

        // If the resource is absent or loading fails, fetch from API
        return api.getCoreListAnimationAssets()
    }

    suspend operator fun invoke(): Result2<List<Asset>> = withContext(defaultDispatcher) {
        val result = loadCoreAssetsFromJson().toResult()
        try {
            when (result) {
                is Result2.Success -> {
                    val body = result.data
                    // The combined list keeps the order images, then videos, then sounds.
                    val combinedAssets = emptyList<SessionAsset>() +
                            body.assets.images +
                            body.assets.videos +
                            body.assets.sounds

                    Result2.Success(combinedAssets.map { sessionAsset ->
                        sessionAsset.toMediaAsset()
                    })
                }
                is Result2.ErrorResult -> result
                is Result2.Loading -> result
            }
        } catch (e: Exception) {
            resultLogger.logError("failed to map result: ${e.message}")
            DefaultResults.genericError
        }
    }
}
