/*
 * Raises the retry counter by one on every call, then sets the player to match the view model's
 * isPlaying flag: it plays when the flag is true and pauses when it is false.
 */
package app.compose.lambda

import com.talratix.guarda.R
import androidx.compose.runtime.MutableIntState
import app.player4.VideoPlayerState

class SummaryVideoPlayPauseToggler {
    fun toggleSummaryVideoPlayPause(
        retryCounter: MutableIntState,
        viewModel: VideoPlayerState,
    ) {
        retryCounter.intValue = retryCounter.intValue + 1
        val player = viewModel.player

        if (viewModel.isPlaying.value) {
            player.play()
        } else {
            player.pause()
        }
    }
}
