/*
 * Downloads one model file over HTTP with the use case's OkHttp client and streams the body into
 * the destination file, logging the start and the outcome.
 */
package app.cv.session

import java.io.File
import okhttp3.Request

class DownloadModelFileCoroutine(
    private val url: String,
    private val useCase: GetCvModelsUseCase,
    private val fileName: String,
    private val destination: File,
) {
    suspend operator fun invoke() {
        val request =
            Request
                .Builder()
                .url(url)
                .build()

        useCase.logger.info("downloading model file: " + fileName)

        // execute() blocks the calling thread, so GetCvModelsCoroutine runs this class inside
        // withContext on the use case dispatcher.
        val response =
            useCase.okHttpClient.newCall(request).execute()

        response.use { response ->
            if (!response.isSuccessful) {
                // A non-success status only logs: nothing is written or thrown, so the caller
                // detects the failure through its hash check.
                useCase.logger.error("download model failed: " + fileName)
            } else {
                useCase.logger.info("downloaded model successfully: " + fileName)

                // Both streams are closed by use even if copying throws, and outputStream()
                // overwrites any existing destination file.
                response.body!!.source().inputStream().use { source ->
                    val out = (destination).outputStream()
                    out.use { out ->
                        source.copyTo(out)
                    }
                }
            }
        }
    }
}
