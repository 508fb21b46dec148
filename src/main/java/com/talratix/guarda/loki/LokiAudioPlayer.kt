/*
 * Drives one moment's audio session. load stores the request lambda, marks the state LOADING, and
 * starts and binds LokiAudioPlayerService; if Loki is disabled it reports AUDIO_NOT_PRESENT
 * instead. collectState forwards the state and error flows to listeners and arms a timeout that
 * releases everything if playback is not ready in time. dismiss and release tear down the
 * recorder, the ExoPlayer, the jobs and the service. When the media source is a
 * MomentsWebSocketListener, its socket carries session JSON from notifyCallback and recorded
 * chunks from sendBase64Chunk.
 */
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
import app.loki.events.LokiEvents
import extensions.orZero
import app.flags.FeatureToggles
import extensions.orFalse
import app.result.Result2
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import evtaro.MomentPropertiesMapper
import app.login.fragments.buildSessionJson
import okhttp3.RequestBody
import app.service.BinderConnection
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
    val audioConfig: PlayerContext,
    val mediaProvider: LokiMediaSourceFactory,
    val momentLoader: GetAiRequestBodyUseCase,
    val lokiConfigs: FeatureToggles,
    val analytics: LokiEvents,
    val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    private val telemetryBridge: MomentPropertiesMapper,
) {
    /**
     * Starts at IDLE and is publicly writable. collectState compares it with READY_TO_PLAY using
     * <, so it relies on the states having an order.
     */
    val stateFlow =
        MutableStateFlow<LokiAudioPlayerState>(LokiAudioPlayerState.IDLE)

    /**
     * Holds the most-recently requested state. Can be observed by
     * dependent components.
     */
    val state = stateFlow.asStateFlow()

    /**
     * Latest error message, where null means none; every load resets it to null, and collectState
     * forwards it to the message listener.
     */
    val errorFlow = MutableStateFlow<String?>(null)

    /**
     * load sets this to true; release does not reset it.
     */
    var isPlayerActive = true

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
    val audioListener = PlayerListener(this)

    /**
     * No code here assigns this job; release only cancels it and clears it.
     */
    var bilateralLoadJob: Job? = null

    /** Times out the loading when the player is not ready in time. */
    var timeoutJob: Job? = null

    /**
     * release cancels and clears this job; the listener collection started by collectState is held
     * in stopFlowJob instead.
     */
    var stateCollectJob: Job? = null

    /** Moment currently loaded. */
    var currentMoment: Moment? = null

    /** Set when the moment was loaded through [bilateralLoad]. */
    var isBilateral = false

    /** Request that loads the current moment. */
    var loadCoroutine: (suspend () -> Any?)? = null

    /** Current media source. */
    var mediaSource: LokiStreamHandler? = null

    /** Blocks an automatic resume until a manual one happens. */
    private var resumeSuppressed = false

    var hasPendingStart = false

    var lastMessage: String? = null

    /**
     * Loads the moment in bilateral mode. The stored lambda calls momentLoader with (moment, true,
     * false) only when loadRequestBody runs, not at this point.
     */
    fun bilateralLoad(moment: Moment) {
        load(moment, true) {
            momentLoader.invoke(moment, true, false)
        }
    }

    /**
     * A parent coroutine runs both collectors as children, so cancelling stopFlowJob stops both.
     * The timeout is armed only if the state is below READY_TO_PLAY when this is called; for
     * example, with LOADING and delayTime 5000, the session times out 5 s later unless something
     * cancels timeoutJob first.
     */
    fun collectState(delayTime: Long, stateListener: FlowCollector<LokiAudioPlayerState>, messageListener: FlowCollector<String?>) {
        stopFlowJob =
            coroutineScope.launch {
                launch { stateFlow.collect(stateListener) }
                launch { errorFlow.collect(messageListener) }
            }
        if (stateFlow.value < LokiAudioPlayerState.READY_TO_PLAY) {
            timeoutJob =
                coroutineScope.launch {
                    delay(delayTime)
                    // Tracked when shadow mode is off; with shadow mode on, only bilateral
                    // sessions are tracked.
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
                    // release cancels timeoutJob, which is this very coroutine, but cancellation
                    // only takes effect at a suspension point. The state assignment below has
                    // none, so it still runs.
                    release()
                    // Set after release, which leaves the state flow and the listener collectors
                    // untouched, so listeners receive AUDIO_TIMED_OUT as the final state.
                    stateFlow.value = LokiAudioPlayerState.AUDIO_TIMED_OUT
                }
        }
    }

    /**
     * Runs notifyCallback and the analytics before release, because release clears currentMoment
     * and mediaSource, which both depend on. Collection stops and release runs whether or not the
     * session was stopped.
     */
    fun dismiss(stopped: Boolean) {
        if (stopped) {
            notifyCallback()
            // With no recorder, orFalse yields false and the audio-end branch is taken.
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
                val duration = exoPlayer?.currentPosition.orZero() / 1000f
                analytics.trackLokiEvent(
                    currentMoment,
                    "MA_loki_audio_end",
                    hashMapOf(
                        "timestamp" to LokiEvents.currentTimeMillis(),
                        "reason" to "dismissed",
                        "duration" to duration,
                        "volume" to analytics.volume,
                        "interaction_type" to LokiEvents.modeLabel(isBilateral),
                    ),
                )
            }
        }
        stopStateFlowCollect()
        release()
    }

    /**
     * Non-null only while mediaSource implements MomentsWebSocketListener; it is always null after
     * release.
     */
    fun getCallback(): MomentsWebSocketListener? = mediaSource as? MomentsWebSocketListener

    /**
     * Loads the given moment and starts the player service.
     */
    fun load(moment: Moment, isBilateral: Boolean, moments: suspend () -> Any?) {
        // The state becomes LOADING and the previous error is cleared before the service is
        // started, so collectors never see a stale error for the new moment.
        loadCoroutine = moments
        this@LokiAudioPlayer.isBilateral = isBilateral
        isPlayerActive = true
        stateFlow.value = LokiAudioPlayerState.LOADING
        errorFlow.value = null
        currentMoment = moment
        if (lokiConfigs.isLokiEnabled()) {
            context.startService(Intent(context, LokiAudioPlayerService::class.java))
            context.bindService(
                Intent(context, LokiAudioPlayerService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
        } else {
            // stopStateFlowCollect waits 100 ms before cancelling, so listeners can still receive
            // AUDIO_NOT_PRESENT.
            stateFlow.value = LokiAudioPlayerState.AUDIO_NOT_PRESENT
            stopStateFlowCollect()
        }
    }

    fun seekToStart() {
        exoPlayer?.seekTo(0L)
    }

    /**
     * Releases the player and its attachments.
     */
    fun release() {
        // Every teardown step is null-guarded, so calling this again is harmless. It neither
        // changes stateFlow nor cancels stopFlowJob.
        isBilateral = false
        recorder?.release()
        recorder = null
        exoPlayer?.stop()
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
        // Unbinding happens only while the connection reports a non-null connected state;
        // stopService is sent in every case.
        if (serviceConnection.connectedState.value != null) {
            serviceConnection.unbind()
        }
        context.stopService(Intent(context, LokiAudioPlayerService::class.java))
    }

    /**
     * An automatic resume returns early when it is suppressed or when the pause-on-Phoenix flag is
     * on; a manual resume always proceeds. This method never calls play. It only rewinds and
     * restarts recording.
     */
    fun resume(isManual: Boolean) {
        if ((!isManual && resumeSuppressed) ||
            (lokiConfigs.isPauseOnPhoenixEnabled() && !isManual)
        ) {
            return
        }
        // For example, a position of 3000 ms seeks back to 0; a missing player counts as 0, so no
        // seek happens.
        if ((exoPlayer?.currentPosition.orZero()) != 0L) {
            seekToStart()
        }
        // Recording restarts only when the current state reports isRecording.
        if (stateFlow.value.isRecording) {
            recorder?.startRecording()
        }
        resumeSuppressed = false
    }

    /**
     * Only dismiss calls this, with the defaults, so crowdOff arrives as isAlternativeFlow = true.
     * A null socket sends nothing.
     */
    private fun notifyCallback(customMessage: String? = null, crowdOff: Boolean = true) {
        getCallback()?.let {
            val message =
                buildSessionJson(
                    currentMoment,
                    isAlternativeFlow = crowdOff,
                    customEvent = customMessage,
                )
            it.webSocket?.send(message)
        }
    }

    /** Runs the request stored by [load]: the body and context of the moment's stream request. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadRequestBody(): Result2<Pair<RequestBody, JsonObject>>? =
        loadCoroutine?.invoke() as? Result2<Pair<RequestBody, JsonObject>>

    /** Sends one recorded audio chunk (Base64) to the conversation's web socket. */
    fun sendBase64Chunk(data: String) {
        // Unlike notifyCallback, this sends isAlternativeFlow = false and passes the chunk as
        // customEvent.
        getCallback()?.webSocket?.send(buildSessionJson(currentMoment, isAlternativeFlow = false, customEvent = data))
    }

    fun stopStateFlowCollect() {
        // The job is captured before the delay. If collectState runs during those 100 ms, its new
        // job is neither cancelled nor cleared, because the field is nulled only if it still holds
        // the captured job.
        val job = stopFlowJob
        coroutineScope.launch {
            delay(100.milliseconds)
            job?.cancel()
            if (stopFlowJob === job) stopFlowJob = null
        }
    }

    /** Collects the state and message flows for the listeners. */
    private var stopFlowJob: Job? = null
}
