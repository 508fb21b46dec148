/*
 * Seeks the player to seekTime on first composition and whenever the value changes.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.player4.VideoPlayerState

@Composable
internal fun SeekEffect(
    videoPlayerState: VideoPlayerState,
    seekTime: Long,
) {
    LaunchedEffect(seekTime) {
        videoPlayerState.seekTo(seekTime)
    }
}
