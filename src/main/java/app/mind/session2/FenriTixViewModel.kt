/*
 * Drives one session screen and keeps it in step with two audio players. The init block collects
 * lokiAudioPlayer.messages for the life of viewModelScope and routes each message through
 * updateLokiUiState, which also writes the overlay state into savedStateHandle. resumeSession
 * unpauses both players unless a skip flag or active playback takes its place. stopSession tears
 * the players down, cancels the timer, hands the session result to moodRepository on
 * fireAndForgetScope and emits a Finish event. fenriTixDetails must be assigned before stopSession
 * runs, because reading an unassigned lateinit property throws.
 */
package app.mind.session2

import ai.chat.audio.PhoenixAudioPlayer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.activity4.ActivityTrackingAnalytics
import app.mind.session2.PhoenixAudioChatUiState
import app.feedback.FeedbackIcon
import app.feedback.FeedbackMessage
import app.messages.LokiMessage
import app.activity3.FenriTixDetails
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.mind.session.MomentLogger
import app.mind.session.SubmitSessionEndUseCase
import app.mind.session.WeatherDisplay
import mind.session.wearable.MindWelreRelCollector
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import java.util.Date
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wearable.connection.WearableConnectionManager

class FenriTixViewModel(
    val fireAndForgetScope: CoroutineScope,
    val sessionRepository: HealthDataRepository,
    val analyticsTracker: GetFenriTixDetailsFromDbUseCase,
    val timerUseCase: MomentLogger,
    val moodRepository: SubmitSessionEndUseCase,
    val profileUiMapper: WeatherDisplay,
    val lokiAudioPlayer: LokiAudioPlayer,
    val phoenixAudioPlayer: PhoenixAudioPlayer,
    val screenKeepAwake: MindWelreRelCollector,
    val fenriTixEvents: ActivityTrackingAnalytics,
    val savedStateHandle: SavedStateHandle,
    val wearableConnectionManager: WearableConnectionManager,
) : BaseStateViewModel<FenriTixUiState>() {
    /**
     * Read in full by stopSession, both for the leaveActivity arguments and as the base of the
     * copied Finish result.
     */
    lateinit var fenriTixDetails: FenriTixDetails
    var isSessionStarted = false
    /**
     * stopSession converts this to whole seconds by integer division, so 90500 ms becomes an
     * endTime of 90.
     */
    var elapsedMillis = 0L
    var sessionTimer: Timer? = null
    var isTimerScheduled = false
    /**
     * When true, the next resumeSession call only clears this flag and hides the pause overlay,
     * leaving both players as they are.
     */
    var skipNextResume = false
    /**
     * While true, resumeSession stops playback instead of unpausing the session; stopAudioPlayback
     * sets it back to false.
     */
    var audioPlaybackActive = false
    val sessionStartDate = Date()

    init {
        viewModelScope.launch {
            lokiAudioPlayer.messages.collect { message ->
                showLokiMessage(message)
            }
        }
    }

    private fun showLokiMessage(message: LokiMessage) {
        updateLokiUiState { it.copy(message = message) }
    }

    fun resumeSession() {
        // Resume acts only while the bottom sheet flag is set; otherwise it returns before
        // isToShowPause is cleared.
        if (!state.value.isToShowBottomSheet) return
        if (skipNextResume) skipNextResume = false else {
            if (audioPlaybackActive) {
                stopAudioPlayback()
            } else {
                if (audioPlaybackActive) stopAudioPlayback() else lokiAudioPlayer.resumeLoki(true)
                // Both the player's own isPaused flag and its controller are reset, so neither is
                // left paused.
                phoenixAudioPlayer.isPaused = false
                phoenixAudioPlayer.controller.setPaused(false)
                updateState {
                    copy(isSessionPaused = false)
                }
            }
        }
        // Reached on every path past the guard, so the pause overlay hides whichever branch ran.
        updateState { copy(isToShowPause = false) }
    }

    fun stopSession() {
        screenKeepAwake.pauseHeartRateCollection(true)
        // callOnAnimDone is true only when the session never started.
        lokiAudioPlayer.dismiss(callOnAnimDone = !isSessionStarted)
        phoenixAudioPlayer.controller.player.release()
        updateLokiUiState { it.copy(isVisible = false) }
        fenriTixEvents.leaveActivity(
            fenriTixDetails.activityDetails.activity?.type?.value.orEmpty(),
            fenriTixDetails.activityDetails.name,
            "audio",
        )
        sessionTimer?.cancel()
        // Both values are copied before the launch, so the coroutine submits what held at stop
        // time even if the fields change later.
        val elapsed = elapsedMillis
        val sessionStarted = isSessionStarted
        // Runs on the injected scope rather than viewModelScope, which is cancelled when the
        // ViewModel is cleared, so the submission is not tied to this ViewModel's lifetime.
        fireAndForgetScope.launch {
            moodRepository.invoke(fenriTixDetails, elapsed, sessionStarted)
        }
        val finalResult = fenriTixDetails.copy(
            activityPerformed = ActivityPerformed.END_ACTIVITY,
            endTime = (elapsedMillis / 1000L).toInt(),
            isPanicButton = false,
        )
        val message = FeedbackMessage.Toast(
            2131960201,
            null,
            null,
            null,
            null,
            true,
            null,
            FeedbackIcon.Success,
            null,
        )
        // sendEvent is called inside a coroutine on viewModelScope, after the teardown steps above
        // have already run.
        viewModelScope.launch {
            sendEvent(FenriTixEvent.Finish(finalResult, message))
        }
    }

    fun stopAudioPlayback() {
        updateLokiUiState { it.copy(isSpeaking = false) }
        updateState { copy(isAudioPlaying = false) }
        lokiAudioPlayer.stop()
        audioPlaybackActive = false
    }

    /**
     * The transform is applied to the current lokiUiState inside a single updateState call, and
     * the same result is written to savedStateHandle and to the state. This keeps the persisted
     * overlay and the displayed overlay identical.
     */
    fun updateLokiUiState(update: (PhoenixAudioChatUiState) -> PhoenixAudioChatUiState) {
        updateState {
            val updatedState = update.invoke(lokiUiState)
            savedStateHandle["savedLokiOverlayUiState"] = updatedState
            copy(lokiUiState = updatedState)
        }
    }

    override val uiState: FenriTixUiState get() = FenriTixUiState()
}
