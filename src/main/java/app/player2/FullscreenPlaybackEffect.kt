/*
 * Bumps a tick counter, then plays or pauses the player to match isPlaying, so each call brings
 * the player in line with that flag.
 */
package app.player2

import com.talratix.guarda.R
import androidx.compose.runtime.MutableIntState
import app.player4.VideoPlayerState

internal fun FullscreenPlaybackEffect(
    tickCounter: MutableIntState,
    playerState: VideoPlayerState
) {
    // The counter rises on every call, even when the play state has not changed.
    tickCounter.intValue = tickCounter.intValue + 1
    when (playerState.isPlaying.value) {
        true -> playerState.player.play()
        false -> playerState.player.pause()
    }
}
