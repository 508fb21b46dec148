/*
 * Loads an animation file's bytes for the compose animation. It first clears both states. It then
 * resolves the file and reads it, both on the IO dispatcher. Cancellation is rethrown so a
 * restarted LaunchedEffect stops cleanly. Any other failure sets the flag and calls onError.
 */
package app.ui.compose6

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RiveFileLoadJob(
    bytesState: MutableState<ByteArray?>,
    loadingState: MutableState<Boolean>,
    context: Context,
    assetUrl: String,
    onError: (() -> Unit)?,
) {
    // Clears the previous URL's bytes so the placeholder shows while the new file loads.
    bytesState.value = null
    loadingState.value = false
    try {
        val file = withContext(Dispatchers.IO) {
            getCachedOrDownloadFile(context, assetUrl, forceDownload = false)
        }
        bytesState.value = withContext(Dispatchers.IO) {
            ReadFileBytesJob(file)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        loadingState.value = true
        onError?.invoke()
    }
}

private fun ReadFileBytesJob(file: File): ByteArray = file.readBytes()
