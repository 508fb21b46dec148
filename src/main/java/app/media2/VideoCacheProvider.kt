/*
 * Lazily creates one process-wide SimpleCache in the app cache's "video" folder. It never evicts
 * entries and is indexed in the shared Media3 database. Later calls reuse it whatever context they
 * pass.
 */
package app.media2

import android.content.Context
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object VideoCacheProvider {
    @Volatile
    private var cache: SimpleCache? = null
    fun getCache(context: Context): SimpleCache {
        return cache ?: synchronized(this) {
            cache ?: SimpleCache(
                File(context.cacheDir, "video"),
                NoOpCacheEvictor(),
                DatabaseProvider.getDatabase(context)
            ).also { cache = it }
        }
    }
}
