package com.talratix.guarda.loki

import app.loki.ai.GetAiRequestBodyUseCase
import android.content.Context
import android.content.Intent
import android.media.AudioRecord
import androidx.media3.exoplayer.ExoPlayer
import app.loki.audio.LokiAiAudioRecord
import app.loki.audio.PlayerContext
import app.loki.audio.PlayerListener
import com.talratix.guarda.loki.moments.Moment
import app.common.ApiResultRepository
import app.loki.events.LokiEvents
import extensions.getOrZero
import app.flags.FeatureToggles
import helpers.orFalse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import evtaro.MomentPropertiesMapper
import messaging.buildSessionJson
import scope.ApplicationScope
import app.service.BinderConnection
import app.mind.session.HealthDataRepository
import app.loki.streaming.LokiMediaSourceFactory
import app.loki.streaming.LokiStreamHandler
import moments.websocket.MomentsWebSocketListener
import kotlin.time.Duration.Companion.milliseconds

/**
 * Central audio player for Loki moments.
 * Responsible for:
 * - Starting and binding the player service when a moment is loaded
 * - Releasing the player, the recorder and the service again
 */
internal class LokiAudioPlayer(
    private val context: Context,
    private val audioConfig: PlayerContext,
    private val audioFocusHelper: ApiResultRepository,
    private val mediaProvider: LokiMediaSourceFactory,
    private val loader: HealthDataRepository,
    private val momentLoader: GetAiRequestBodyUseCase,
    private val lokiConfigs: FeatureToggles,
    private val analytics: LokiEvents,
    private val coroutineScope: ApplicationScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val telemetryBridge: MomentPropertiesMapper,
) {
    private val stateFlow =
        MutableStateFlow<LokiAudioPlayerState>(LokiAudioPlayerState.IDLE)

    /**
     * Holds the most-recently requested state. Can be observed by
     * dependent components.
     */
    val state = stateFlow.asStateFlow()

    private val errorFlow = MutableStateFlow<String?>(null)

    private var isPlayerActive = true

    /** The active LokiAudioPlayerService connection. */
    private val serviceConnection =
        BinderConnection(
            context,
            LokiAudioPlayerService.LocalBinder::class,
        )

    /** The main audio context exoPlayer instance responsible for playing audio. */
    internal var exoPlayer: ExoPlayer? = null

    /** The main audio context audio recording instance responsible for recording audio. */
    internal var recorder: LokiAiAudioRecord? = null

    /** Player listener bound to this instance. */
    private val audioListener = PlayerListener(this)

    private var bilateralLoadJob: Job? = null

    /** Times out the loading when the player is not ready in time. */
    private var timeoutJob: Job? = null

    private var stateCollectJob: Job? = null

    /** Moment currently loaded. */
    private var currentMoment: Moment? = null

    /** Set when the moment was loaded through [bilateralLoad]. */
    private var isBilateral = false

    /** Request that loads the current moment. */
    private var loadCoroutine: (suspend () -> Any?)? = null

    /** Current media source. */
    private var mediaSource: LokiStreamHandler? = null

    /** Blocks an automatic resume until a manual one happens. */
    private var resumeSuppressed = false

    private var hasPendingStart = false

    private var lastMessage: String? = null

    fun bilateralLoad(moment: Moment) {
        load(moment, true) {
            momentLoader.invoke(moment, allowStreaming = true, isTroubleShooting = false)
        }
    }

    fun collectState(delayTime: Long, stateListener: FlowCollector<LokiAudioPlayerState>, messageListener: FlowCollector<String?>) {
        stopFlowJob =
            coroutineScope.launch {
                launch { stateFlow.collect(stateListener) }
                launch { errorFlow.collect(messageListener) }
            }
        // Relies on the ordering of LokiAudioPlayerState. The timeout is armed only while the
        // player has not yet reached READY_TO_PLAY.
        if (stateFlow.value < LokiAudioPlayerState.READY_TO_PLAY) {
            timeoutJob =
                coroutineScope.launch {
                    delay(delayTime)
                    // In shadow mode the timeout is tracked only for bilateral moments. Otherwise
                    // it is always tracked.
                    if (!analytics.lokiConfigs.isLokiInShadowMode() || isBilateral) {
                        analytics.trackLokiEvent(
                            currentMoment,
                            "MA_loki_audio_not_played",
                            hashMapOf(
                                "timestamp" to LokiEvents.currentTimeMillis(),
                                "reason" to "time_out",
                                "interaction_type" to LokiEvents.modeLabel(isBilateral),
                            ),
                        )
                    }
                    // release() cancels timeoutJob, which is this coroutine, but no suspension
                    // point follows, so the timed-out state below is still set. release() never
                    // touches stateFlow, so AUDIO_TIMED_OUT stays as the final state.
                    release()
                    stateFlow.value = LokiAudioPlayerState.AUDIO_TIMED_OUT
                }
        }
    }

    fun dismiss(stopped: Boolean) {
        if (stopped) {
            // Must run before release(), which clears mediaSource and currentMoment. After that
            // nothing would be sent.
            notifyCallback()
            // No recorder counts as not recording, so the audio-end event is tracked instead.
            val isRecording = recorder?.let { it.recordingState == AudioRecord.RECORDSTATE_RECORDING }.orFalse()
            if (isRecording) {
                analytics.trackLokiEvent(
                    currentMoment,
                    "MA_loki_stop_recording",
                    hashMapOf(
                        "timestamp" to LokiEvents.currentTimeMillis(),
                        "reason" to "dismissed",
                    ),
                )
            } else {
                // Playback position in seconds.
                val duration = exoPlayer?.currentPosition.getOrZero() / 1000f
                // currentPosition is in milliseconds, so 12500 is reported as 12.5.
                analytics.trackLokiEvent(
                    currentMoment,
                    "MA_loki_audio_end",
                    hashMapOf(
                        "timestamp" to LokiEvents.currentTimeMillis(),
                        "reason" to "dismissed",
                        "duration" to duration,
                        "volume" to analytics.getVolume(),
                        "interaction_type" to LokiEvents.modeLabel(isBilateral),
                    ),
                )
            }
        }
        // Collection stops 100 ms later, so a state set just before still reaches the listeners.
        stopStateFlowCollect()
        release()
    }

    /**
     * Null unless the media source also listens to the moments web socket. After release() it is
     * always null.
     */
    fun getCallback(): MomentsWebSocketListener? = mediaSource as? MomentsWebSocketListener

    /**
     * Loads the given moment and starts the player service.
     */
    fun load(moment: Moment, isBilateral: Boolean, moments: suspend () -> Any?) {
        loadCoroutine = moments
        this@LokiAudioPlayer.isBilateral = isBilateral
        isPlayerActive = true
        // LOADING is set and the previous error is cleared before the service starts, so observers
        // never see the last moment's outcome for this load.
        stateFlow.value = LokiAudioPlayerState.LOADING
        errorFlow.value = null
        currentMoment = moment
        if (lokiConfigs.isLokiEnabled()) {
            // Both started and bound, so the service does not depend on the binding alone.
            // release() unbinds and stops it.
            context.startService(Intent(context, LokiAudioPlayerService::class.java))
            context.bindService(
                Intent(context, LokiAudioPlayerService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
        } else {
            // With Loki disabled, no service starts and the listeners end on AUDIO_NOT_PRESENT.
            stateFlow.value = LokiAudioPlayerState.AUDIO_NOT_PRESENT
            stopStateFlowCollect()
        }
    }

    fun seekToStart() {
        exoPlayer?.R()
    }

    /**
     * Releases the player and its attachments.
     */
    fun release() {
        // stateFlow and errorFlow keep their last values after release.
        isBilateral = false
        recorder?.release()
        recorder = null
        exoPlayer?.C0()
        exoPlayer?.release()
        exoPlayer = null
        bilateralLoadJob?.cancel()
        bilateralLoadJob = null
        timeoutJob?.cancel()
        timeoutJob = null
        stateCollectJob?.cancel()
        stateCollectJob = null
        currentMoment = null
        mediaSource = null
        // Unbinds only when a connection was established.
        if (serviceConnection.connectedState.value != null) {
            serviceConnection.unbind()
        }
        context.stopService(Intent(context, LokiAudioPlayerService::class.java))
    }

    fun resume(isManual: Boolean) {
        // Automatic resumes are dropped while suppressed or when pause-on-phoenix is enabled. A
        // manual resume always proceeds and lifts the suppression.
        if ((!isManual && resumeSuppressed) ||
            (lokiConfigs.isPauseOnPhoenixEnabled() && !isManual)
        ) {
            return
        }
        // A resume restarts playback from the beginning rather than continuing.
        if ((exoPlayer?.currentPosition.getOrZero()) != 0L) {
            seekToStart()
        }
        if (stateFlow.value.isRecording()) {
            recorder?.startRecording()
        }
        resumeSuppressed = false
    }

    private fun notifyCallback(customMessage: String? = null, crowdOff: Boolean = true) {
        getCallback()?.let {
            val message =
                buildSessionJson(
                    currentMoment,
                    crowdOff = crowdOff,
                    customMessage = customMessage,
                )
            // Nothing is sent when the listener has no open web socket.
            it.webSocket?.send(message)
        }
    }

    fun stopStateFlowCollect() {
        coroutineScope.launch {
            // This delay lets values set just before this call, such as AUDIO_NOT_PRESENT in load,
            // reach the collectors before they are cancelled.
            delay(100.milliseconds)
            stopFlowJob?.cancel()
            stopFlowJob = null
        }
    }

    /** Collects the state and message flows for the listeners. */
    private var stopFlowJob: Job? = null
}
