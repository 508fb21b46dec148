/*
 * Builds and hands out one shared Media3 data source factory that reads through the shared video
 * cache. Cached ranges are read from files, and misses go to the upstream HTTP or local sources
 * and are written back into the cache. The factory is created on the first call, using that call's
 * context, and every later call reuses it whatever context it passes.
 */
package app.media2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource

object DataSourceFactoryProvider {
    /**
     * Volatile so that the unlocked first read in getDataSourceFactory sees a factory fully
     * published by another thread.
     */
    @Volatile
    private var dataSourceFactory: CacheDataSource.Factory? = null

    fun getDataSourceFactory(context: Context): DataSource.Factory {
        return dataSourceFactory ?: synchronized(this) {
            dataSourceFactory ?: createDataSourceFactory(context).also { dataSourceFactory = it }
        }
    }

    private fun createDataSourceFactory(context: Context): CacheDataSource.Factory {
        val cache = VideoCacheProvider.getCache(context)
        val cacheSinkFactory = CacheDataSink.Factory().setCache(cache)
        // Stays "?" when the package lookup throws, so the user agent is still built.
        var versionName: String? = "?"
        try {
            val packageName = context.packageName
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Keep the placeholder version.
        }
        val userAgent = "ExoPlayerInfo/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.8.0"
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        val upstreamDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheSinkFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

}
