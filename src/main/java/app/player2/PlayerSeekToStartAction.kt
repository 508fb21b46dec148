/*
 * A function object that runs the optional hook, starts playback, rewinds to zero if the state
 * reports it is at the end, and closes the mind dialog in MIND mode.
 */
package app.player2

import androidx.compose.runtime.MutableState
import app.player4.VideoPlayerState
import com.talratix.guarda.media.player.controls.PlayerControlsConfig

class PlayerSeekToStartAction(
    val onBeforeReset: (() -> Unit)?,
    val playerState: VideoPlayerState,
    val controlsConfig: PlayerControlsConfig,
    val mindDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onBeforeReset?.invoke()
        // Play is called before the end check, so isAtEnd is read after that call.
        playerState.play()
        if (playerState.isAtEnd) {
            playerState.seekTo(0L)
        }
        // Any other config leaves mindDialogVisible unchanged.
        if (controlsConfig == PlayerControlsConfig.MIND) {
            mindDialogVisible.value = false
        }
    }
}
