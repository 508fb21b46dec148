/*
 * Fetches the list of computer-vision models from the server and downloads them, but only when the
 * device is flagged as CV capable and the member preferences report a DPT unit; otherwise it
 * returns an empty success. The server models are filtered against the configured ids, a models
 * folder under the external files directory is ensured, the loading status is set to downloading,
 * and GetCvModelsCoroutine returns the ids it downloaded. Any error result is collapsed into
 * ApiResultFallback, and computeMd5 gives a hex digest of a file's bytes.
 */
package app.cv.session

import android.content.Context
import api.ApiResult
import com.talratix.guarda.cv.session.logic.models.CvModelStatus
import telrevio.TelreVioSource
import app.ui.helpers.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import app.ext.getLogger
import app.logging.error
import app.models.ModelsRequestCoroutine
import retrofit2.Response
import okhttp3.OkHttpClient
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.CvPreferences
import storage.sharedpreferences.ext.isDptUnit
import auth.emailpassword.EmailPasswordEnvironmentRequest
import app.result.ApiResultFallback
import app.models.GetModelsResponse
import app.result.Result2
import obvera.getObveRaLogger
import java.io.File
import java.security.MessageDigest

class GetCvModelsUseCase(
    private val apiClient: EmailPasswordEnvironmentRequest,
    private val appSharedPreferences: AppSharedPreferences,
    val cvPreferences: CvPreferences,
    private val computerVisionConfigs: TelreVioSource,
    val dispatcher: CoroutineDispatcher,
    private val context: Context,
    val okHttpClient: OkHttpClient,
) {
    val logger = getObveRaLogger("GetCvModelsUseCase")

    suspend fun getModels(): Result2<List<String>> {
        val deviceCapable = cvPreferences.isDeviceCVCapable.get()

        if (deviceCapable && appSharedPreferences.isDptUnit()) {
            val requestedModels = computerVisionConfigs.thriveCvAvailableTfModels?.models.orEmpty()

            val source = computerVisionConfigs.modelsSource.orEmpty()
            // An empty configured source is passed to the request as null.
            val modelsSource = source.ifEmpty { null }

            // ApiError is mapped through ErrorMapper, and a Success whose body is null becomes
            // ApiResultFallback.
            val result: Result2<List<String>> = when (val response = apiClient.apiCall { ModelsRequestCoroutine(modelsSource, apiClient) as Response<Any> }) {
                is ApiResult.ApiError -> ErrorMapper.map(response.errorCode, response.errorData)
                is ApiResult.Success -> (response.value as GetModelsResponse?)?.let { body ->
                    try {
                        // An empty list of requested models means every model is kept
                        val models = body.models.let {
                            if (requestedModels.isNotEmpty()) {
                                // Example: requested ids a and c against server models a, b, c
                                // keep a and c, in the server's order.
                                it.filter { requestedModels.contains(it.id) }
                            } else {
                                it
                            }
                        }

                        val modelsFolder =
                            File(context.getExternalFilesDir(null), "mjolnir").apply {
                                // mkdirs runs only when the folder is missing, and its return
                                // value is not checked.
                                if (!exists()) {
                                    mkdirs()
                                }
                            }

                        // The status is set before the download starts, so readers of the
                        // preference see downloading while it runs.
                        cvPreferences.modelsLoadingStatus.set(CvModelStatus.DOWNLOADING.value)

                        // The download runs inside coroutineScope, so this call suspends until it
                        // returns, and a thrown exception reaches the catches below.
                        val downloadedModelIds = coroutineScope {
                            GetCvModelsCoroutine(models, this@GetCvModelsUseCase, modelsFolder)()
                        }

                        Result2.Success(downloadedModelIds)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", e)
                        ApiResultFallback
                    }
                } ?: ApiResultFallback
            }

            // Whether the error came from ErrorMapper or the catch, it is logged and replaced by
            // ApiResultFallback, so callers see one error value.
            if (result is Result2.ErrorResult) {
                logger.error("getModelsRequest fail")
                return ApiResultFallback
            }
            return result
        }

        // Reached when either the capability check or the DPT unit check fails.
        logger.info("no models requested - device capable: $deviceCapable isDPTUnit: ${appSharedPreferences.isDptUnit()}")
        return Result2.Success(emptyList())
    }

    companion object {
        // Hex encoded MD5 checksum of the file contents
        fun computeMd5(file: File): String {
            val md = MessageDigest.getInstance("MD5")
            // The file is read in 1024-byte chunks, so it is never held in memory whole.
            file.inputStream().use { fis ->
                val buf = ByteArray(1024)
                var bytesRead: Int
                while (fis.read(buf).also { bytesRead = it } != -1) {
                    // Only bytesRead bytes are fed to the digest, since the last chunk can be
                    // shorter than the buffer.
                    md.update(buf, 0, bytesRead)
                }
            }
            // Each byte becomes two lowercase hex digits, so the 16-byte MD5 digest gives a
            // 32-character string.
            return md.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
