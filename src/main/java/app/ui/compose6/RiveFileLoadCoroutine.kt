package app.ui.compose6

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the .riv file for [riveUrl] from the cache or the network into [fileResult].
 * On failure logs it, stores the message in [errorMessage] and calls [onError].
 */
suspend fun loadRiveFile(
    context: Context,
    riveUrl: String,
    analyticsClient: RiveLoadTracker,
    fileResult: MutableState<File?>,
    errorMessage: MutableState<String?>,
    onError: ((Exception) -> Unit)?
) {
    // Cleared first so an earlier file is not shown while a new load runs or after it fails.
    fileResult.value = null
    try {
        // A cache hit is returned without forcing a download. The network and disk work runs on
        // the IO dispatcher.
        fileResult.value = withContext(Dispatchers.IO) {
            getCachedOrDownloadFile(context, riveUrl, false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        analyticsClient.logLoadFailure(riveUrl)
        errorMessage.value = e.message
        onError?.invoke(e)
    }
}
