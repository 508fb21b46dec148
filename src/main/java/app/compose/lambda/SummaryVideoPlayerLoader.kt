/*
 * Loads a video into the view model's player and does nothing when videoUrl is null. It first asks
 * the download manager for a stored download keyed by the URL and reuses that download's media
 * item. Otherwise it builds a new item from the parsed URI and mediaId. The item is combined with
 * the context's data source factory into mediaSource, which is given to the player before
 * prepare(), and then the playing flag and the start position are passed on.
 */
package app.compose.lambda

import U3.u_2
import U3.w_2
import android.content.Context
import android.net.Uri
import app.extensions.unboxOrDefault
import app.media2.DataSourceFactoryProvider
import app.media2.DownloadManagerProvider
import app.player4.VideoPlayerState
import com.google.common.collect.G_2
import com.google.common.collect.s_2
import java.util.Collections
import p4.o

class SummaryVideoPlayerLoader {
    fun loadSummaryVideo(
        videoUrl: String?,
        viewModel: VideoPlayerState,
        context: Context,
        mediaId: String?,
        startPosition: Long?,
    ) {
        videoUrl?.let { url ->
            val player = viewModel.player
            // Check if the video is downloaded
            val download = DownloadManagerProvider.getDownloadManager(context).b.d(url)
            val download_media_item = download?.a?.a()
            // The stored item is used only when both the download and its media item are non-null;
            // if either is null, a new item is built instead.
            val media_item = if (download != null && download_media_item != null) download_media_item else  {
                // Not downloaded: build a media item that streams from the URL
                val clippingBuilder = u_2.b_2.a_2()
                u_2.d_2.a_2()
                G_2.r
                val liveBuilder = u_2.e_2.a_2()
                val uri = Uri.parse(url)
                val localConfiguration = if (uri != null) {
                    u_2.f_2(
                        uri,
                        mediaId,
                        null,
                        Collections.emptyList(),
                        null,
                        s_2.I(emptyList()),
                        -9223372036854775807L
                    )
                } else {
                    null
                }
                u_2(
                    "",
                    u_2.c_2(clippingBuilder),
                    localConfiguration,
                    u_2.e_2(liveBuilder),
                    w_2.B,
                    u_2.g_2.a
                )
            }
            val mediaSource = o(
                DataSourceFactoryProvider.getDataSourceFactory(context)
            ).c(media_item)

            player.W(mediaSource)
            player.prepare()
            player.o(viewModel.isPlaying.value)
            player.T(0)
            // A null startPosition is replaced by unboxOrDefault's default before it reaches the
            // player.
            player.L(startPosition.unboxOrDefault())
        }
    }
}
