package app.player2

import androidx.compose.runtime.MutableFloatState
import U3.B_2
import app.player4.VideoPlayerState

internal fun PlaybackSpeedEffect(
    speed: Float,
    playerState: VideoPlayerState,
    speedState: MutableFloatState
) {
    // The same speed goes to the player and to speedState, keeping both in step.
    val param = B_2(speed)
    playerState.player.e(param)
    speedState.o(speed)
}
