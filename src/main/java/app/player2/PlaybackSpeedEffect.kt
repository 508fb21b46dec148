/*
 * Applies a playback speed to the player through PlaybackParameters, then records the same speed
 * in speedState for readers of that state.
 */
package app.player2

import androidx.compose.runtime.MutableFloatState
import androidx.media3.common.PlaybackParameters
import app.player4.VideoPlayerState

internal fun PlaybackSpeedEffect(
    speed: Float,
    playerState: VideoPlayerState,
    speedState: MutableFloatState
) {
    val param = PlaybackParameters(speed)
    playerState.player.setPlaybackParameters(param)
    // This runs only after setPlaybackParameters returns without throwing.
    speedState.floatValue = speed
}
