/*
 * Lazily builds one shared instance from the shared Media3 database, the shared video cache and a
 * five-thread executor. Double-checked locking makes sure concurrent first calls create it only
 * once.
 */
package app.media2

import a4.l_2
import android.content.Context
import n4.i_2
import java.util.concurrent.Executors

object DownloadManagerProvider {
    @Volatile
    private var downloadManager: i_2? = null
    fun getDownloadManager(context: Context): i_2 {
        return downloadManager ?: synchronized(this) {
            downloadManager ?: createDownloadManager(context).also { downloadManager = it }
        }
    }

    private fun createDownloadManager(context: Context): i_2 {
        val upstreamFactory = l_2.a_2()
        val databaseProvider = DatabaseProvider.getDatabase(context)
        val cache = VideoCacheProvider.getCache(context)
        val manager = i_2(
            context,
            databaseProvider,
            cache,
            upstreamFactory,
            Executors.newFixedThreadPool(5)
        )
        // Allow up to 5 parallel downloads and notify the internal handler of the change.
        if (manager.j == 5) {
            return manager
        }
        // Reached only when j is not already 5: j is set, f is incremented, and message 5 carries
        // the value 5 to c.
        manager.j = 5
        manager.f++
        manager.c.obtainMessage(5, 5, 0).sendToTarget()
        return manager
    }
}
