package app.media2

import a4.g_2
import a4.k_2
import a4.l_2
import a4.o
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import b4.b_2
import b4.c_2

object DataSourceFactoryProvider {
    @Volatile
    private var dataSourceFactory: c_2.a_2? = null

    fun getDataSourceFactory(context: Context): g_2.a_2 {
        return dataSourceFactory ?: synchronized(this) {
            dataSourceFactory ?: createDataSourceFactory(context).also { dataSourceFactory = it }
        }
    }

    private fun createDataSourceFactory(context: Context): c_2.a_2 {
        // This is the same cache instance the download manager receives, so both work on one
        // store.
        val cache = VideoCacheProvider.getCache(context)
        val cacheSinkFactory: b_2.b_3 = b_2.b_3()
        cacheSinkFactory.a = cache
        // This stays "?" if the package lookup fails. A null versionName would appear as "null" in
        // the agent string.
        var versionName: String? = "?"
        try {
            val packageName = context.packageName
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Keep the placeholder version.
        }
        // For example, version 2.3 on Android 14 gives "ExoPlayerInfo/2.3 (Linux;Android 14)
        // AndroidXMedia3/1.8.0".
        val userAgent = "ExoPlayerInfo/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.8.0"
        val httpDataSourceFactory = l_2.a_2()
        httpDataSourceFactory.b = userAgent
        val upstreamDataSourceFactory = k_2.a_2(context, httpDataSourceFactory)

        // The cache, the sink factory and the user-agent upstream factory built above are all
        // attached here.
        val factory = c_2.a_2()
        factory.a = cache
        factory.c = cacheSinkFactory
        factory.d = false
        factory.b = o.a_2()
        factory.e = upstreamDataSourceFactory
        factory.f = 2
        return factory
    }

}
