/*
 * Publishes playback state and progress as StateFlows from Player.Listener callbacks. The listener
 * is exposed as a field rather than registered here, so it has effect only once added to a player.
 * When READY arrives, a coroutine in scope polls position and duration every 100 ms. ENDED or an
 * error cancels that poller and clears job.
 */
package audio

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.audio2.ExoPlayerController
import com.talratix.guarda.mind.session.logic.audio.AudioPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AudioPlayer(private val player: ExoPlayerController) {
    private val stateFlow = MutableStateFlow(AudioPlayerState.IDLE)
    val state: StateFlow<AudioPlayerState> = stateFlow.asStateFlow()


    /**
     * With scope null when READY arrives, no polling starts and progress stays at its last value.
     */
    var scope: CoroutineScope? = null
    /**
     * Holds the single polling coroutine. The isActive check below keeps repeated READY callbacks
     * from starting a second poller.
     */
    private var job: Job? = null

    private val progressFlow = MutableStateFlow(AudioProgress())
    val progress: StateFlow<AudioProgress> = progressFlow.asStateFlow()

    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Other states, such as IDLE, leave state unchanged.
            when(playbackState) {
                Player.STATE_BUFFERING -> {
                    stateFlow.value = AudioPlayerState.LOADING
                }
                // READY also covers a paused player, so polling continues while paused.
                Player.STATE_READY -> {
                    stateFlow.value  = AudioPlayerState.READY
                    // Start progress tracking if not already running
                    if (job?.isActive != true) {
                        scope?.let {
                            job = it.launch {
                                while (isActive) {
                                    val rawDuration = player.player.duration
                                    // An unknown duration is published as 0, for example
                                    // AudioProgress(position = 1500, duration = 0).
                                    val duration = if (rawDuration == C.TIME_UNSET) 0L else rawDuration
                                    val position = player.player.currentPosition

                                    progressFlow.value = AudioProgress(
                                        position = position,
                                        duration = duration
                                    )
                                    // The delay is also where cancellation takes effect.
                                    delay(100) // Update every 100ms
                                }
                            }
                        }
                    }
                }
                Player.STATE_ENDED ->{
                    // Clearing job lets a later READY start a fresh poller. progress keeps its
                    // last value.
                    job?.cancel()
                    job = null
                    stateFlow.value  = AudioPlayerState.ENDED
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            job?.cancel()
            job = null
            stateFlow.value = AudioPlayerState.ERROR
        }
    }

}
