/*
 * Turns playback callbacks from a wrapped ExoPlayer controller into a read-only StateFlow of
 * player states, starting at IDLE. The listener is attached in init, so updates flow as soon as
 * the object exists, and callers observe state instead of talking to the player.
 */
package ai.chat.audio

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.audio2.ExoPlayerController
import com.talratix.guarda.ai.chat.logic.sound.PhoenixAudioPlayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhoenixAudioPlayer(private val player: ExoPlayerController) {

    private var isPrepared = false

    private val mutableState: MutableStateFlow<PhoenixAudioPlayerState> =
        MutableStateFlow(PhoenixAudioPlayerState.IDLE)

    val state: StateFlow<PhoenixAudioPlayerState> = mutableState.asStateFlow()

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Maps the player's playback state codes onto the exposed state
            when (playbackState) {
                2 -> mutableState.value =
                    PhoenixAudioPlayerState.LOADING

                3 -> mutableState.value =
                    PhoenixAudioPlayerState.READY

                // The underlying player is released before ENDED is emitted, so observers that see
                // ENDED find the player already released.
                4 -> {
                    player.player.release()
                    mutableState.value =
                        PhoenixAudioPlayerState.ENDED
                }

                else -> Unit
            }
        }

        // Any playback error moves the state to ERROR, but later playback-state callbacks can
        // still overwrite it.
        override fun onPlayerError(error: PlaybackException) {
            mutableState.value =
                PhoenixAudioPlayerState.ERROR
        }
    }

    init {
        player.player.addListener(listener)
    }
}
