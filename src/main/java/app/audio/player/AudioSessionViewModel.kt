/*
 * Runs an audio session screen: init loads session details from the database, sends a start
 * report, optionally starts heart-rate collection, fills state with title, background and stream
 * URI, then either starts playback or finishes at once. Two collectors copy player progress and
 * status into state, and the position is also saved so startPlayback can seek back to it.
 * finishSession and onCleared both cancel the progress job and release the player; finishSession
 * also stops tracking, submits the end report outside viewModelScope and navigates away.
 */
package app.audio.player

import app.activity3.FenriTixDetails
import app.booking.slot.DateUtils2
import app.media2.MediaUnit
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.SubmitSessionEndUseCase
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import audio.AudioPlayer
import com.talratix.guarda.mind.session.logic.audio.AudioPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mind.session.wearable.MindWelreRelCollector
import java.util.Date

/**
 * Key for the last playback position in milliseconds, written by the progress collector and read
 * by startPlayback.
 */
private const val saveCurrentAudioPlayingPosition = "savedLastCurrentPositionAudio"

class AudioSessionViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val sessionTracker: MindWelreRelCollector,
    private val sessionRepository: SubmitSessionEndUseCase,
    val audioPlayer: AudioPlayer,
    private val savedStateHandle: SavedStateHandle,
    private val getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase
) : BaseStateViewModel<AudioSessionUiState>() {

    var sessionStarted = false
    /**
     * When true, a READY event that ends a seek also turns looping off.
     */
    var pauseOnReady = false

    private lateinit var fenriTixDetails: FenriTixDetails
    /**
     * Taken once at construction, so every report from this instance carries the same start time,
     * in an ISO-like pattern with a literal Z.
     */
    private val sessionStartTimestamp = DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /**
     * Returns a fresh default instance on each read; the values this class updates live in state.
     */
    override val uiState: AudioSessionUiState get() {
        return AudioSessionUiState()
    }

    init {
        viewModelScope.launch {
            // fenriTixDetails is lateinit, and startPlayback and markSessionAsDone read it, so
            // they must run only after this assignment.
            fenriTixDetails = getFenriTixDetailsFromDbUseCase.getFenriTixDetails()

            // Reports position 0 with done false in the outer scope, so the call is not tied to
            // viewModelScope.
            fireAndForgetScope.launch {
                markSessionAsDone(0, false)
            }

            val activity = fenriTixDetails.activityDetails

            // Comparing with true treats a null trackingData as no tracking.
            if (activity.trackingData?.hasHeartRateOrIntensity() == true) {
                sessionTracker.startHeartRateCollection(activity.activityUuid)
            }

            val title = activity.preview?.name ?: ""
            val background = activity.background
            val audioUri = activity.sessionVideo?.hls

            state.value = state.value.copy(
                title = title,
                background = background,
                audioUri = audioUri,
            )

            // A missing or empty URI ends the session right away, reporting 0, since no progress
            // has been collected yet.
            if (!state.value.audioUri.isNullOrEmpty()) {

                startPlayback()

                // Each collect suspends forever, so the two loops run as separate child coroutines
                // side by side.
                viewModelScope.launch {
                    audioPlayer.scope = this
                    audioPlayer.progress.collect { progress ->
                        // Persist the position so playback can resume from it
                        savedStateHandle[saveCurrentAudioPlayingPosition] = progress.position
                        state.value = state.value.copy(audioProgress = progress)
                    }
                }

                viewModelScope.launch {
                    audioPlayer.state.collect {
                        when (it) {
                            AudioPlayerState.ENDED -> {
                                // The last collected position is reported with done true.
                                finishSession(state.value.currentPosition, true)
                            }

                            AudioPlayerState.READY -> {
                                if (state.value.isSeeking) {
                                    if (pauseOnReady) {
                                        audioPlayer.player.setLooping(false)
                                    }
                                    state.value = state.value.copy(isSeeking = false)
                                } else {

                                    // pausePlayback resumes heart-rate collection and sets
                                    // isPaused to false.
                                    pausePlayback()
                                }
                            }

                            else -> {}
                        }
                        // Stored after the branch, so the status reaches state only after a seek
                        // flag has been reset.
                        state.value = state.value.copy(audioPlayerState = it)
                    }
                }
            } else {
                finishSession(state.value.currentPosition, true)
            }
        }
    }

    fun startPlayback() {

        // Needs fenriTixDetails assigned; init calls this only after loading it.
        val audioFileId = fenriTixDetails.activityDetails.activityUuid
        val audioUrl = state.value.audioUri ?: ""

        audioPlayer.player.setMediaItem(
            mediaUnit = MediaUnit(
                identifier = audioFileId,
                uri = audioUrl
            ),
            mediaSourceFactory = audioPlayer.mediaSourceFactory
        )

        // A saved 45000 seeks 45 seconds in; a missing or zero value keeps the start.
        val currentPosition = savedStateHandle.get<Long>(saveCurrentAudioPlayingPosition) ?: 0L
        if (currentPosition > 0)
            audioPlayer.player.player.seekTo(currentPosition)
    }

    fun finishSession(currentPosition: Long, done: Boolean) {
        sessionTracker.stopHeartRateCollection(done)
        fireAndForgetScope.launch {
            markSessionAsDone(currentPosition, done)
        }
        // The job is cancelled and cleared before the player is released, then navigation follows.
        audioPlayer.progressJob?.cancel(null)
        audioPlayer.progressJob = null
        audioPlayer.player.player.release()

        navigateTo(SessionRoutes.defaultConfig)
    }

    fun pausePlayback() {
        sessionTracker.resumeHeartRateCollection()
        state.value = state.value.copy(isPaused = false)
        audioPlayer.player.setLooping(false)
    }

    private suspend fun markSessionAsDone(currentPosition: Long, done: Boolean) {
        val activity = fenriTixDetails.activityDetails
        val trackingData = activity.trackingData
        val activityUuid: String = activity.activityUuid
        val sessionUuid = fenriTixDetails.sessionUuid
        // Integer division drops milliseconds: 90500 becomes 90 seconds.
        val sessionCurrentPosition = (currentPosition / 1000L).toInt()

        sessionRepository.submitSessionEnd(
            trackingData = trackingData,
            activityUuid = activityUuid,
            programUuid = null,
            sessionUuid = sessionUuid,
            sessionStartedAt = sessionStartTimestamp,
            timeEl = sessionCurrentPosition,
            done = done
        )
    }

    /**
     * Repeats the player cleanup for the case where the view model is cleared without
     * finishSession having run.
     */
    override fun onCleared() {
        super.onCleared()
        audioPlayer.progressJob?.cancel(null)
        audioPlayer.progressJob = null
        audioPlayer.player.player.release()
    }
}
