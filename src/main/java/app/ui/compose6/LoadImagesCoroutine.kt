package app.ui.compose6

import app.logging.error
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chipper2.EventLogger

// Fills imageCache with the bytes of every image in imageMap that is not in it yet,
// read from the image loader's cache. Failures are logged and skipped.
fun loadImages(
    imageMap: Map<String, String>,
    imageCache: SnapshotStateMap<String, ByteArray?>,
    context: Context
) {
    imageMap.forEach { (key, url) ->
        if (!imageCache.containsKey(key)) {
            try {
                val imageLoader =
                    coil.Coil
                        .imageLoader(context)
                        .diskCache
                // A null loader or response stores null, so that key is not tried again.
                imageCache[key] = imageLoader?.openSnapshot(url)?.use { it.data.toFile().readBytes() }
            } catch (e: Exception) {
                // Keys that failed stay absent, so a later call tries them again.
                EventLogger.DEBUG_LOGGER.error("Failed to load image: $url", e)
            }
        }
    }
}
