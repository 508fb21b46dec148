package app.download

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.chipper2.EventLogger
import java.io.File

/** Helper function to get content:// [Uri] from a file in the app's private storage. */
fun Context.toProviderUri(file: File): Uri? {
    return try {
        // The authority is "<package>.provider". Any failure, such as a file outside the
        // provider's configured paths, yields null.
        FileProvider.getUriForFile(
            this, "${applicationInfo.packageName}.provider", file
        )
    } catch (ex: Exception) {
        EventLogger.DEBUG_LOGGER.error("Failed to get URI from file provider", throwable = ex)
        null
    }
}
