/*
 * Handles a player state: while player.S() is at most player.l() - 1, it zeroes the page's volumes
 * entry and calls onVisibleChanged(false); otherwise onPageChanged gets the page.
 */
package dashboard.academy.stories

import androidx.compose.runtime.MutableIntState
import app.player4.VideoPlayerState

class PlaybackStateHandler(
    val volumes: f1.t_2<Int, Float>,
    val pageIndex: MutableIntState,
    val onVisibleChanged: (Boolean) -> Unit,
    val onPageChanged: (Int) -> Unit
) : (VideoPlayerState) -> Unit {
    override fun invoke(playerState: VideoPlayerState) {
        val player = playerState.player
        if (player.S() <= player.l() - 1) {
            volumes.put(pageIndex.s(), 0f)
            onVisibleChanged(false)
        } else {
            onPageChanged(pageIndex.s())
        }
    }
}
