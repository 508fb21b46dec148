/*
 * Downloads every URL into the loader context's cache directory at the same time, with one child
 * coroutine per URL, then reports whether all of them worked. Each child skips files that are
 * already cached and deletes a half-written file if the copy fails. Failures are caught inside
 * each child and recorded in one shared atomic flag instead of being thrown. After every job has
 * been awaited, the flag picks the fallback result or success.
 */
package app.ui.compose6

import app.logging.error
import android.net.Uri
import app.chipper2.EventLogger
import app.loki.ui2.SessionUtils
import app.result.ApiResultFallback
import app.result.Result2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.PreloadMediaJob(
    urls: List<String>,
    loader: RiveLoader
): Result2<Unit> {
    // Written by several concurrent children, so it is atomic; it is only read after all children
    // are awaited.
    val anyFailed = AtomicBoolean(false)

    val jobs = urls.map { url ->
        launch {
            DownloadMediaJob(url, loader, anyFailed)
        }
    }

    SessionUtils.awaitAllJobs(jobs)

    return if (anyFailed.get()) {
        ApiResultFallback
    } else {
        Result2.Success(Unit)
    }
}

private suspend fun DownloadMediaJob(
    url: String,
    loader: RiveLoader,
    anyFailed: AtomicBoolean
) {
    try {
        val fileName = Uri.parse(url).lastPathSegment ?: "rive_animation_file"
        val outputFile = File(loader.context.cacheDir, fileName)
        // A file that already exists counts as preloaded, and no network request is made for it.
        if (outputFile.exists()) return

        FirebasePerfUrlConnection.openStream(URL(url)).use { inputStream ->
            try {
                outputFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } catch (e: Exception) {
                // Removes the partial file so the exists check above won't treat it as complete
                // next time.
                outputFile.delete()
                throw e
            }
        }
    } catch (e: Exception) {
        anyFailed.set(true)
        EventLogger.DEBUG_LOGGER.error("Error preloading media from URL: $url", e)
    }
}
