package app.ui.compose6

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.net.URL

// Returns the file for the URL from the cache directory, named after the URL's last path
// segment. Downloads it first when it is not cached yet or forceDownload is true.
fun getCachedOrDownloadFile(appContext: Context, url: String, forceDownload: Boolean): File {
    // URLs ending in the same segment share one cache file, e.g. a/x.riv and b/x.riv both map to
    // x.riv.
    val fileName = Uri.parse(url).lastPathSegment ?: "rive_animation_file"
    val cacheFile = File(appContext.cacheDir, fileName)
    // Any existing file counts as a hit. No age or size check is made.
    if (cacheFile.exists() && !forceDownload) return cacheFile
    try {
        URL(url).openStream().use { input ->
            FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
        }
    } catch (e: Exception) {
        // A partial download must not be served as a cached file later
        cacheFile.delete()
        // Rethrown after cleanup so callers still see the original failure.
        throw e
    }
    return cacheFile
}
