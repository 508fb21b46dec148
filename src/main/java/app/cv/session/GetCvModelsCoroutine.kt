/*
 * Makes sure each listed model is in the models directory with a matching MD5, downloading missing
 * or corrupt files, and stores overall readiness in the CV preferences. The outer coroutine runs
 * every model concurrently on the use case dispatcher through one shared ModelDownloadCoroutine
 * and keeps only the ids that succeeded.
 */
package app.cv.session

import app.ext.mapAsync
import app.models.Model
import com.talratix.guarda.cv.session.logic.models.CvModelStatus
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import app.pair.tfliteFileName

class GetCvModelsCoroutine(
    private val cvModels: List<Model>,
    private val useCase: GetCvModelsUseCase,
    private val modelsDir: File,
) {
    suspend operator fun invoke(): List<String> {
        val modelDownload =
            ModelDownloadCoroutine(
                modelsDir = modelsDir,
                useCase = useCase,
            )

        val downloadedModels =
            cvModels.mapAsync(useCase.dispatcher) { model -> modelDownload(model) }.filterNotNull()

        // READY only when every model came back. For example, 4 models with 3 returned ids gives
        // FAILED, and those 3 ids are still returned.
        val status = if (downloadedModels.size == cvModels.size) CvModelStatus.READY.value else CvModelStatus.FAILED.value

        useCase.cvPreferences.modelsLoadingStatus.set(status)
        // Logs "succeeded" even when the status just stored is FAILED.
        useCase.logger.info("download models succeeded with " + downloadedModels.size + " models")
        return downloadedModels
    }

    private class ModelDownloadCoroutine(
        private val modelsDir: File,
        private val useCase: GetCvModelsUseCase,
    ) {
        suspend operator fun invoke(model: Model): String? {
            val logger = useCase.logger

            val fileName = model.id.tfliteFileName()
            val file = File(modelsDir, fileName)

            // If file exists check hash. If is incorrect then delete it.
            if (file.exists()) {
                // A cached file whose hash matches skips the network entirely.
                val localHash = GetCvModelsUseCase.computeMd5(file)
                if (localHash == model.md5) {
                    return model.id
                } else {
                    file.delete()
                }
            }

            var attempt = 0
            // Attempts are counted 0 to 2. A hash mismatch and a thrown exception each use up one
            // attempt.
            while (attempt < 3) {
                logger.info("model download attempt: " + attempt + "/3")
                try {
                    // Moves the blocking OkHttp call onto the dispatcher so it does not stall the
                    // caller's thread.
                    withContext(useCase.dispatcher) {
                        DownloadModelFileCoroutine(model.url, useCase, fileName, file).invoke()
                    }

                    val hash = GetCvModelsUseCase.computeMd5(file)

                    if (hash == model.md5) {
                        return model.id
                    } else {
                        file.delete()
                        attempt++
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.error("model download failed on attempt: " + attempt)
                    attempt++
                }
            }
            logger.error("model download exhausted retries")
            // A null result is dropped by filterNotNull in the outer invoke, which turns the
            // overall status to FAILED.
            return null
        }
    }
}
