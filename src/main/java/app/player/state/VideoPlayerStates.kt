package app.player.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.player4.VideoPlayerState
import kotlinx.coroutines.delay

/**
 * A player state that starts playing when [startPlaying] is set and reports where playback stands
 * to [onPositionChanged] about every half second while it plays.
 */
@Composable
fun rememberVideoPlayerState(
    startPlaying: Boolean,
    onPositionChanged: (Long) -> Unit,
): VideoPlayerState {
    val playerState = app.player4.rememberVideoPlayerState(isPlaying = startPlaying)
    LaunchedEffect(playerState) {
        while (true) {
            delay(500)
            if (playerState.player.isPlaying) onPositionChanged(playerState.player.currentPosition)
        }
    }
    return playerState
}
