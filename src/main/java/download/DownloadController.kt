package download

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import app.media2.DataSourceFactoryProvider
import app.media2.MediaUnit
import app.media2.MediaUnitDownloadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a session's media (videos, voice cues, music) into the players' cache ahead of playback, so a
 * workout plays without waiting on the network. A unit without a URI has nothing to fetch.
 */
@UnstableApi
class DownloadController(private val context: Context) {

    suspend operator fun invoke(mediaUnit: MediaUnit): MediaUnitDownloadResult = awaitDownload(mediaUnit)

    suspend fun awaitDownload(mediaUnit: MediaUnit): MediaUnitDownloadResult = withContext(Dispatchers.IO) {
        if (mediaUnit.uri.isBlank()) return@withContext MediaUnitDownloadResult(mediaUnit, true)
        val dataSource = DataSourceFactoryProvider.getDataSourceFactory(context).createDataSource() as CacheDataSource
        val success = try {
            CacheWriter(dataSource, DataSpec(Uri.parse(mediaUnit.uri)), null, null).cache()
            true
        } catch (e: Exception) {
            false
        }
        MediaUnitDownloadResult(mediaUnit, success)
    }
}
