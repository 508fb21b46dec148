package app.audio2

import U3.C_2
import U3.u_2
import U3.w_2
import X3.N_2
import android.content.Context
import android.net.Uri
import android.util.Pair
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.d_2
import app.media2.DataSourceFactoryProvider
import app.media2.MediaUnit
import com.google.common.collect.G_2
import d4.a0_2
import java.util.Collections
import p4.o

class ExoPlayerController(context: Context) {
    private val player: d_2 = ExoPlayer.b_2(context).a()
    private val mediaSourceFactory: o

    init {
        player.o(false)
        mediaSourceFactory = o(DataSourceFactoryProvider.getDataSourceFactory(context))
    }

    fun setMediaItem(mediaUnit: MediaUnit, listener: C_2.c_2?) {
        u_2.d_2.a_2()
        // The first argument is left empty here, while PlaybackViewModel.setPlaylist passes the
        // unit's mediaId in the same place.
        val item = u_2(
            "",
            u_2.c_2(u_2.b_2.a_2()),
            mediaUnit.uri?.let { u_2.f_2(Uri.parse(it), null, null, Collections.emptyList(), null, G_2.r, -9223372036854775807L) },
            u_2.e_2(u_2.e_2.a_2()),
            w_2.B,
            u_2.g_2.a,
        )
        val mediaSource = mediaSourceFactory.c(item)

        // Add the media source after the ones already in the player.
        player.I0()
        val holders = player.p
        val mediaSources = Collections.singletonList(mediaSource)
        player.I0()
        val size = holders.size
        player.I0()
        X3.a_2.a(size >= 0)
        // The index is clamped to the current holder count, so the source goes at the end. For
        // example, with 3 holders it is inserted at index 3, after entries 0 to 2.
        val index = Math.min(size, holders.size)
        // An empty holder list is filled through z0 instead of the insertion path below.
        if (holders.isEmpty()) {
            player.z0(mediaSources, player.m0 == -1)
        } else {
            val playbackInfo = player.l0
            val oldTimeline = playbackInfo.a
            player.I++
            val holderList = player.l0(index, mediaSources)
            val newTimeline = a0_2(holders, player.P)
            val currentIndex = player.r0(playbackInfo)
            val currentPosition = player.p0(playbackInfo)
            var pair: Pair<Any, Long>
            // When p() is false on both timelines, the old index and position are mapped into the
            // new timeline. If the key is missing there, U picks a replacement index, and -1 from
            // U falls back to index -1.
            if (!oldTimeline.p() && !newTimeline.p()) {
                pair = oldTimeline.i(player.a, player.o, currentIndex, N_2.N(currentPosition))
                val first = pair.first
                if (newTimeline.b(first) == -1) {
                    val newIndex = androidx.media3.exoplayer.e_2.U(player.a, player.o, player.G, player.H, first, oldTimeline, newTimeline)
                    if (newIndex != -1) {
                        val timelineWindow = player.a
                        newTimeline.m(newIndex, timelineWindow, 0L)
                        pair = player.v0(newTimeline, newIndex, N_2.b0(timelineWindow.l))
                    } else {
                        pair = player.v0(newTimeline, -1, -9223372036854775807L)
                    }
                }
            } else {
                val timelineEmptied = !oldTimeline.p() && newTimeline.p()
                pair = player.v0(
                    newTimeline,
                    if (timelineEmptied) -1 else currentIndex,
                    if (timelineEmptied) -9223372036854775807L else currentPosition,
                )
            }
            val newPlaybackInfo = player.u0(playbackInfo, newTimeline, pair)
            player.l.y.g(18, index, androidx.media3.exoplayer.e_2.b_2(holderList, player.P, -1, -9223372036854775807L)).b()
            player.G0(newPlaybackInfo, 0, false, 5, -9223372036854775807L, -1, false)
        }

        // A null listener adds nothing. A non-null one is added on every call.
        if (listener != null) {
            player.m.a(listener)
        }
        player.prepare()
    }

    fun setLooping(looping: Boolean) {
        player.T(if (looping) 1 else 0)
        player.R()
    }
}
