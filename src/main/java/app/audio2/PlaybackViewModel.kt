package app.audio2

import U3.A_2
import U3.C_2
import U3.u_2
import U3.w_2
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.d_2
import app.media2.DataSourceFactoryProvider
import app.media2.MediaUnit
import work.unfinished.S_2
import com.google.common.collect.G_2
import java.util.Collections
import p4.L_2
import p4.o
import app.util.constant.k0_2
import app.util.constant.w0_2
import app.util.constant.x0_2

class PlaybackViewModel(context: Context) : C_2.c_2 {
    private val player: d_2 = ExoPlayer.b_2(context).a()
    private val mediaSourceFactory: o
    private val mediaItems = arrayListOf<MediaUnit>()
    /**
     * The starting volume is read from the player, not assumed to be 1f.
     */
    private val state: w0_2<PlayerState> = x0_2.a(PlayerState(
        isPlaying = false,
        volume = player.run { I0(); d0 },
    ))
    val scope: k0_2<PlayerState> = S_2.d(state)
    /**
     * Starts false, so resume before any pausePlayback does nothing.
     */
    var wasPlaying = false

    init {
        player.apply {
            o(false)
            /* Turn on flag R once and send message 23 to the internal player */
            I0()
            if (!R) {
                R = true
                l.y.f(23, 1, 0).b()
            }
            /* Receive player events through the overrides below */
            m.a(this@PlaybackViewModel)
        }
        mediaSourceFactory = o(DataSourceFactoryProvider.getDataSourceFactory(context))
    }

    fun play(mediaId: String) {
        Log.w("debugTest", ">>>> play: $mediaId")
        // The first matching id wins. An unknown id leaves the state and the player untouched.
        val indexFound = mediaItems.indexOfFirst { it.mediaId == mediaId }
        if (indexFound >= 0) {
            // Retries until h accepts the swap from the value just read, so a concurrent update
            // made from another value is not overwritten.
            do {
                val current = state.value
            } while (!state.h(current, current.copy(mediaUnit = mediaItems[indexFound])))
            if (indexFound >= 0) {
                do {
                    val current = state.value
                } while (!state.h(current, current.copy(mediaUnit = mediaItems[indexFound])))
            }
            player.i0(false, 0, indexFound)
            player.R()
        }
    }

    fun setPlaylist(items: List<MediaUnit>, playWhenReady: Boolean) {
        mediaItems.clear()
        mediaItems.addAll(items)
        // Exactly one source is built per item, so an index into mediaItems also indexes the list
        // given to z0. play() relies on this when it passes indexFound to the player.
        val mediaSourceItems = mediaItems.map { item ->
            if (item.silence != null) {
                val silenceItem = L_2.k.a().a()
                // Only whether silence is non-null matters here. Every silence item gets the same
                // fixed 500_000L length.
                L_2(
                    500_000L, silenceItem
                )
            } else {
                u_2.d_2.a_2()
                val mediaItem = u_2(
                    item.mediaId,
                    u_2.c_2(u_2.b_2.a_2()),
                    item.uri?.let { u_2.f_2(Uri.parse(it), null, null, Collections.emptyList(), null, G_2.r, -9223372036854775807L) },
                    u_2.e_2(u_2.e_2.a_2()),
                    w_2.B,
                    u_2.g_2.a,
                )
                mediaSourceFactory.c(mediaItem)
            }
        }

        player.apply {
            o(playWhenReady)
            z0(mediaSourceItems, true)
            prepare()
        }
    }

    override fun W(mediaItem: u_2?, reason: Int) {
        // A null item, or one whose id matches no entry, sets mediaUnit to null.
        val matchedMediaItem = mediaItems.firstOrNull { it.mediaId == mediaItem?.a }
        do {
            val current = state.value
        } while (!state.h(current, current.copy(mediaUnit = matchedMediaItem)))
    }

    override fun a0(volume: Float) {
        do {
            val current = state.value
        } while (!state.h(current, current.copy(volume = volume)))
    }

    override fun h0(isPlaying: Boolean) {
        do {
            val current = state.value
        } while (!state.h(current, current.copy(isPlaying = isPlaying)))
    }

    override fun x(error: A_2) {
        // Every error report triggers another prepare() on the same player.
        player.prepare()
    }

    fun setVolume(volume: Float) {
        player.M(volume)
    }

    fun pausePlayback() {
        // This is captured before pause(), so resume() restarts only what was playing. resume()
        // never clears it.
        wasPlaying = state.value.isPlaying
        player.pause()
    }

    fun resume() {
        if (wasPlaying) {
            player.R()
        }
    }
}
