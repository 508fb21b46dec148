/*
 * Turns Media3 player callbacks into changes on a LokiAudioPlayer: each event updates its
 * stateFlow or errorFlow, tracks analytics, and starts its recorder or releases it. An error and
 * the end of playback both release the player and leave the state at INTERACTION_DONE. While audio
 * plays, a coroutine on the player's scope keeps writing the text of the pending chunks reached so
 * far into errorFlow, and it is cancelled when playback stops. The listener keeps no state of its
 * own and works only through the player's fields.
 */
package app.loki.audio

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.loki.events.LokiEvents
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.LokiAudioPlayerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PlayerListener(
    val player: LokiAudioPlayer,
) : Player.Listener {

    /**
     * Errors are tracked only while the player is active, and only outside shadow mode unless the
     * session is bilateral. The release and INTERACTION_DONE steps follow in every case.
     */
    override fun onPlayerError(error: PlaybackException) {
        player.timeoutJob?.cancel()
        if (player.isPlayerActive) {
            val analytics = player.analytics
            val isBilateral = player.isBilateral
            if (!analytics.lokiConfigs.isLokiInShadowMode() || isBilateral) {
                analytics.trackLokiEvent(
                    conversationMoment = player.currentMoment,
                    event = "MA_loki_generic_error",
                    params = hashMapOf(
                        "timestamp" to LokiEvents.currentTimeMillis(),
                        "error" to "player_error",
                        "interaction_type" to LokiEvents.modeLabel(isBilateral),
                    ),
                )
            }
        }
        player.release()
        player.stateFlow.value = LokiAudioPlayerState.INTERACTION_DONE
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val state = player.stateFlow
        val error = player.errorFlow
        val analytics = player.analytics
        when (playbackState) {
            // A pending recording request starts the recorder once the player buffers.
            Player.STATE_BUFFERING -> {
                // The cancelled flag is cleared first so that a later buffering event does not
                // start recording again. Queued pending chunks are dropped only after the recorder
                // has started.
                if (player.getCallback()?.cancelled == true) {
                    player.getCallback()?.cancelled = false
                    analytics.trackPromptEnd(conversationMoment = player.currentMoment, isBilateral = player.isBilateral)
                    analytics.trackLokiEvent(
                        conversationMoment = player.currentMoment,
                        event = "MA_loki_start_recording",
                        params = hashMapOf(
                            "timestamp" to LokiEvents.currentTimeMillis(),
                        ),
                    )
                    state.value = LokiAudioPlayerState.RECORDING
                    player.recorder?.startRecording()
                    player.getCallback()?.pendingChunks?.clear()
                }
            }
            Player.STATE_READY -> {
                // Reaching READY cancels the timeout job. compareAndSet puts in an empty string
                // only if errorFlow is still null, so a value written by another thread after the
                // check is not overwritten.
                player.timeoutJob?.cancel()
                state.value = LokiAudioPlayerState.READY_TO_PLAY
                if ((error.value == null) &&
                    (player.mediaSource?.hasPendingChunks() == true)
                ) {
                    error.compareAndSet(null, "")
                }
            }
            Player.STATE_ENDED -> {
                // The callback's end message is copied into lastMessage before release() is
                // called.
                player.lastMessage = player.getCallback()?.endMessage
                analytics.trackPromptEnd(conversationMoment = player.currentMoment, isBilateral = player.isBilateral)
                player.release()
                state.value = LokiAudioPlayerState.INTERACTION_DONE
            }
        }
    }

    // While audio plays, keep publishing the text chunks up to the current playback position.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            player.stateFlow.value = LokiAudioPlayerState.PLAYING

            // The start event fires on the first play, when the position is 0, or once after
            // hasPendingStart is set. Clearing the flag keeps a later resume from tracking the
            // event again.
            val isFirstPlay = player.exoPlayer?.currentPosition == 0L
            if (isFirstPlay || player.hasPendingStart) {
                player.hasPendingStart = false
                val analytics = player.analytics
                analytics.trackLokiEvent(
                    conversationMoment = player.currentMoment,
                    event = "MA_loki_audio_start",
                    params = hashMapOf(
                        "timestamp" to LokiEvents.currentTimeMillis(),
                        "volume" to analytics.volume,
                        "interaction_type" to LokiEvents.modeLabel(player.isBilateral),
                    ),
                )
            }

            if (player.mediaSource?.hasPendingChunks() == true) {
                // The loop runs until the else branch below cancels the job, polling about once
                // per millisecond through delay(1L).
                player.stateCollectJob = player.coroutineScope.launch {
                    while (isActive) {
                        val position = player.exoPlayer?.currentPosition ?: 0L
                        withContext(player.ioDispatcher) {
                            val source = player.mediaSource
                            // Only chunks keyed at or before the playback position are joined, in
                            // the map's order and while holding the map's lock. Example: with keys
                            // 0, 500 and 1200 at position 800, the text of the first two chunks is
                            // joined. With no media source, the flow gets null.
                            player.errorFlow.value = if (source != null) {
                                synchronized(source.pendingChunks) {
                                    source.pendingChunks
                                        .filter { it.key <= position }
                                        .values
                                        .joinToString(separator = "")
                                }
                            } else {
                                null
                            }
                            delay(1L)
                        }
                    }
                }
            }
        } else {
            player.stateCollectJob?.cancel()
        }
    }
}
