/*
 * Drives an animation session. On construction it queues background audio, then loads the session
 * details from the database in viewModelScope. With those details it records a session start with
 * zero elapsed seconds, starts heart-rate collection when tracking asks for it, and copies the
 * title, theme, artboard and video URL into the shared UI state that the screen reads.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.audio2.ExoPlayerController
import app.activity3.FenriTixDetails
import app.booking.slot.DateUtils2
import app.holder.SourceHolder
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.SubmitSessionEndUseCase
import app.media2.MediaUnit
import app.navigation12.BaseStateViewModel
import app.share.FlavorInfo
import mind.session.wearable.MindWelreRelCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.toMemberUnitType
import java.util.Date
import java.util.Timer

class AnimationSessionViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val sessionRepository: SubmitSessionEndUseCase,
    private val sessionTracker: MindWelreRelCollector,
    private val audioPlayer: ExoPlayerController,
    private val unitProvider: SourceHolder,
    private val flavorUtils: FlavorInfo,
    getFenriTixDetails: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<AnimationSessionUiState>() {

    /**
     * Captured once, when the view model is built; the pattern appends a literal Z.
     */
    private val startTimestamp =
        DateUtils2.formatDate(
            Date(),
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )

    private lateinit var fenriTixDetails: FenriTixDetails

    private var timer: Timer? = null

    /**
     * ElapsedTimeTask adds 1000 to this on each run.
     */
    var elapsedMillis: Long = 0

    init {
        audioPlayer.setMediaItem(
            MediaUnit(
                id = "backgroundAudio",
                uri = "asset:///breathing_activities_background_audio.mp3"
            ),
            null
        )

        viewModelScope.launch {
            // fenriTixDetails is lateinit; everything below reads it only after this assignment
            // in the same coroutine.
            fenriTixDetails = getFenriTixDetails.getFenriTixDetails()

            // Runs on the injected scope rather than viewModelScope, and sends a null end time,
            // zero seconds and isCompleted false.
            fireAndForgetScope.launch {
                val elapsedSeconds = 0
                sessionRepository.submitSessionEnd(
                    trackingId = fenriTixDetails.activityDetails.trackingData,
                    activityId = fenriTixDetails.activityDetails.activityUuid,
                    endTimestamp = null,
                    sessionId = fenriTixDetails.sessionId,
                    startTimestamp = startTimestamp,
                    elapsedSeconds = elapsedSeconds,
                    isCompleted = false
                )
            }

            val hrTrackingData = fenriTixDetails.activityDetails.trackingData
            // A null trackingData skips collection, just as a false flag does.
            if (hrTrackingData?.hasHeartRateOrIntensity == true) {
                sessionTracker.startHeartRateCollection(fenriTixDetails.activityDetails.activityUuid)
            }

            // For example, a flavorName of "demo" and a unit type value of "metric" give
            // "demo_metric".
            val theme =
                "${flavorUtils.flavorName}_${unitProvider.unit.toMemberUnitType().value}"

            val uiState = state.value
            // copy keeps isToShowBottomSheet and isPaused as they were. The title falls back to an
            // empty string, and a missing sessionVideo leaves animationUrl null, so the screen
            // draws nothing.
            uiState.value = (state.value.value as AnimationSessionUiState).copy(
                title = fenriTixDetails.activityDetails.preview?.name ?: "",
                theme = theme,
                artboardName = fenriTixDetails.activityDetails.activityInternalName,
                animationUrl = fenriTixDetails.activityDetails.sessionVideo?.hls
            )
        }
    }

    /**
     * Each read builds a new default state.
     */
    override val uiState get() = AnimationSessionUiState()
}
