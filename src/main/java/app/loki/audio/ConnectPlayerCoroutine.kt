/*
 * Starts the player's connection in a launched coroutine. It first loads a request body and
 * preferences JSON, then, on the main dispatcher, builds an ExoPlayer and picks a listener and
 * request factory by player.isBilateral. The media source built by player.mediaProvider goes to
 * that player. The stream path sends okHttpRequestBody as an event-source request. The bilateral
 * path opens a WebSocket session built from the moment and preferences, and also creates a
 * microphone recorder whose Base64 chunks go to player.sendBase64Chunk. A failed load sets the
 * state to AUDIO_NOT_PRESENT instead.
 */
package app.loki.audio

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import app.login.fragments.buildSessionJson
import app.result.Result2 as ApiResult
import app.loki.streaming.LokiMediaSourceFactory
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.LokiAudioPlayerState
import events.stream.EventSourceRequest
import events.stream.MomentsStreamListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moments.websocket.MomentsWebSocketListener
import moments.websocket.WebSocketRequest

internal class ConnectPlayerCoroutine(private val player: LokiAudioPlayer) {

    fun run(coroutineScope: CoroutineScope) {
        // The launched Job replaces whatever player.bilateralLoadJob held, and an earlier job is
        // not cancelled here.
        player.bilateralLoadJob = coroutineScope.launch {
            prepareRequest()
        }
    }

    private suspend fun prepareRequest() {
        val loadRequestResult = player.loadRequestBody()
        if (loadRequestResult is ApiResult.Success) {
            val (okHttpRequestBody, preferences) = loadRequestResult.data
            // Building the player, wiring its listener and writing the player fields all happen on
            // the main dispatcher, since ExoPlayer is meant to be used from a single application
            // thread.
            withContext(player.mainDispatcher) {
                val moment = player.currentMoment

                val exoPlayer = ExoPlayer.Builder(player.audioConfig.context).setLoadControl(
                    buildLoadControl()
                ).build()
                exoPlayer.pauseAtEndOfMediaItems = false
                val ai: LokiMediaSourceFactory = player.mediaProvider

                player.mediaSource =
                    if (player.isBilateral) MomentsWebSocketListener(
                        player.analytics,
                        moment,
                        { player.isPlayerActive = it },
                        { finished ->
                            if (finished) {
                                // A finished value of true ends the interaction and stops state
                                // collection, while false means the bilateral exchange is still
                                // going and shows as PLAYING.
                                player.stateFlow.value = LokiAudioPlayerState.INTERACTION_DONE
                                player.stopStateFlowCollect()
                            } else {
                                player.stateFlow.value = LokiAudioPlayerState.PLAYING
                            }
                        },
                    ) else MomentsStreamListener(
                        player.analytics,
                        moment,
                        { player.isPlayerActive = it },
                    )
                // The branch keys off the listener created just above, so the request type always
                // matches it: okHttpRequestBody is used only for the event-source request, and
                // preferences only for the WebSocket session JSON.
                exoPlayer.setMediaSource(
                    if (player.mediaSource is MomentsStreamListener) {
                        ai.createOptimized(
                            EventSourceRequest
                                .Factory(okHttpRequestBody, ai.client, player.mediaSource as MomentsStreamListener),
                            "loki/loki-audio-message",
                        )
                    } else {
                        ai.createOptimized(
                            WebSocketRequest.WebSocketRequestFactory(
                                buildSessionJson(
                                    moment,
                                    preferences,
                                ),
                                ai.client,
                                player.mediaSource as MomentsWebSocketListener,
                            ),
                            "loki/socket/loki-conversation",
                        )
                    },
                )
                exoPlayer.addListener(player.audioListener)
                exoPlayer.prepare()
                // The exoPlayer is handed to the player only after the source, the listener and
                // the prepare call are in place.
                player.exoPlayer = exoPlayer
                if (player.isBilateral) {
                    // The recorder gets its own SupervisorJob scope on the IO dispatcher, so it is
                    // not cancelled along with the job launched in run; it is only built here and
                    // records once startRecording is called.
                    player.recorder = LokiAiAudioRecord(
                        CoroutineScope(
                            (
                                SupervisorJob().plus(
                                    player.ioDispatcher,
                                )
                            ),
                        ),
                        { data -> player.sendBase64Chunk(data) },
                    )
                }
            }
        } else if (loadRequestResult is ApiResult.ErrorResult) {
            player.stateFlow.value = LokiAudioPlayerState.AUDIO_NOT_PRESENT
            player.stopStateFlowCollect()
        }
    }

    /**
     * Keeps a 50 s minimum and 50 s maximum buffer, and starts playback, or resumes it after a
     * rebuffer, once 1 s is buffered.
     */
    private fun buildLoadControl(): LoadControl {
        return DefaultLoadControl
            .Builder()
            .setBufferDurationsMs(
                50000,
                50000,
                1000,
                1000,
            )
            .build()
    }
}
