/*
 * Turns the URL list into media sources in the same way as the fullscreen setup, then loads them
 * into the player. The start index and position are always applied. Null URLs are dropped. A null
 * or all-null list leaves the player as it was.
 */
package app.player2

import U3.u_2
import U3.w_2
import android.content.Context
import android.net.Uri
import app.media2.DataSourceFactoryProvider
import app.media2.DownloadManagerProvider
import app.onboarding.ui.AppUtils
import app.player4.VideoPlayerState
import com.google.common.collect.G_2
import java.util.Collections

internal fun VideoPlayerMediaSetup(
    playerState: VideoPlayerState,
    mediaUrls: List<String?>?,
    context: Context,
    startMediaIndex: Int,
    startPositionMs: Long?,
) {
    val player = playerState.player
    if (mediaUrls != null) {
        // Indexes of the resulting sources shift past any dropped null URL.
        val mediaSources = mediaUrls.mapNotNull { url ->
            url?.let {
                val download = DownloadManagerProvider.getDownloadManager(context)
                    .b.d(it)
                val downloadRequest = download?.a
                // The entry's request is used only when both it and the entry are non-null;
                // otherwise the media item is built from the URI.
                val mediaItem = if (download != null && downloadRequest != null) {
                    downloadRequest.a()
                } else {
                    // No download for this URL: build a media item that streams it directly
                    val clippingBuilder = u_2.b_2.a_2()
                    u_2.d_2.a_2()
                    val streamKeys: List<Nothing> = Collections.emptyList()
                    val emptyImmutableList = G_2.r
                    val liveBuilder = u_2.e_2.a_2()
                    val requestMetadata = u_2.g_2.a
                    val uri = Uri.parse(it)
                    val localConfiguration = if (uri != null) {
                        u_2.f_2(uri, null, null, streamKeys, null, emptyImmutableList, -9223372036854775807L)
                    } else {
                        null
                    }
                    u_2("", u_2.c_2(clippingBuilder), localConfiguration, u_2.e_2(liveBuilder), w_2.B, requestMetadata)
                }
                p4.o(DataSourceFactoryProvider.getDataSourceFactory(context)).c(mediaItem)
            }
        }.takeIf { it.isNotEmpty() }

        if (mediaSources != null) {
            player.c(mediaSources)
            player.prepare()
            player.o(playerState.isPlaying.value)
            // Unlike the fullscreen setup, the given index goes to T and the position always goes
            // to L. For example, index 1 and position 3000 give T(1), then L with
            // AppUtils.toLongValue(3000).
            player.T(startMediaIndex)
            player.L(AppUtils.toLongValue(startPositionMs))
        }
    }
}
