/*
 * Resets one page for a player state: its volumes entry becomes 0. A builder from s4.m_2.d_2.a_2
 * is then configured, and its result is passed to player.Y.
 */
package dashboard.academy.stories

import android.content.Context
import app.player4.VideoPlayerState

class VideoStateReset(
    val volumes: f1.t_2<Int, Float>,
    val pageIndex: Int,
    // Accepted but not used.
    context: Context
) : (VideoPlayerState) -> Unit {
    override fun invoke(videoState: VideoPlayerState) {
        volumes.put(pageIndex, 0f)
        val player = videoState.player
        val builder = s4.m_2.d_2.a_2()
        builder.l(null)
        builder.m()
        player.Y(s4.m_2.d_2(builder))
    }
}
