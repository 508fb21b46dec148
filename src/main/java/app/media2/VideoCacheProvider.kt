package app.media2

import android.content.Context
import b4.o
import b4.r_2
import java.io.File

object VideoCacheProvider {
    @Volatile
    private var cache: r_2? = null
    fun getCache(context: Context): r_2 {
        // The second null check under the lock stops two threads that both saw null from each
        // building a cache.
        return cache ?: synchronized(this) {
            cache ?: r_2(
                File(context.cacheDir, "video"),
                o(),
                DatabaseProvider.getDatabase(context)
            ).also { cache = it }
        }
    }
}
