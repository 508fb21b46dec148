package app.video

import academy.intro.MultiBranchLambda
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity3.TrackingData
import app.activity4.ActivityTrackingAnalytics
import app.booking.slot.DateUtils2
import app.callbacks2.StateUpdateFunction
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.mind.session.HeartRateReadsRepository
import app.mind.session.SubmitSessionEndUseCase
import app.navigation12.BaseStateViewModel
import app.preferences2.ChatPreferences
import app.repository.SessionDetailsUpdate
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import com.talratix.guarda.mind.session.ui.Origin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mind.session.wearable.MindWelreRelCollector
import wearable.connection.WearableConnectionManager
import java.util.Date
import kotlin.time.Duration.Companion.seconds

internal class MediaSessionViewModel(
    private val fireAndForgetScope: CoroutineScope,
    internal val sessionUseCase: SubmitSessionEndUseCase,
    internal val metricsRepository: HeartRateReadsRepository,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val sessionTracker: MindWelreRelCollector,
    private val wearableConnectionManager: WearableConnectionManager,
    private val stateRepository: HealthDataRepository,
    internal val chatPreferences: ChatPreferences,
    private val savedStateHandle: SavedStateHandle,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase
) : BaseStateViewModel<MediaSessionUiState>() {

    /**
     * Set only once the details load in init; reading it earlier (through sessionStatus, onExit,
     * onDismiss or markSessionAsDone) throws UninitializedPropertyAccessException.
     */
    internal lateinit var fenriTixDetails: FenriTixDetails
    /**
     * Captured once when the view model is created, so the first submission and the end submission
     * report the same start time.
     */
    internal val startTimestamp =
        DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", defaultTimeZone = null)

    init {
        viewModelScope.launch {
            wearableConnectionManager.init()
        }
        viewModelScope.launch {
            fenriTixDetails = getFenriTixDetailsFromDbUseCase.getFenriTixDetails()
            // Started only after the details are assigned, because the job reads them. It runs on
            // the outside scope so clearing the view model does not cancel it. Zero elapsed time
            // and not completed mark the session as started.
            fireAndForgetScope.launch {
                MarkSessionDoneJob(
                    viewModel = this@MediaSessionViewModel,
                    elapsedMillis = 0,
                    isSessionCompleted = false
                ).run()
            }
            updateState(
                SessionDetailsUpdate(
                    4,
                    fenriTixDetails.activityDetails,
                    scope = this@MediaSessionViewModel
                )
            )
        }
    }

    val sessionStatus: TrackingData?
        get() = fenriTixDetails.activityDetails.trackingData

    /**
     * Heart-rate collection stops before the end is submitted. Duration is truncated to whole
     * seconds, e.g. 2,999 ms gives 2.
     */
    fun markSessionAsDone(elapsedMillis: Long, isSessionCompleted: Boolean) {
        sessionTracker.stopHeartRateCollection(isSessionCompleted)
        fireAndForgetScope.launch {
            MarkSessionDoneJob(this@MediaSessionViewModel, elapsedMillis, isSessionCompleted).run()
        }
        val sessionDetails = fenriTixDetails.copy(
            activityPerformed = ActivityPerformed.END_ACTIVITY,
            realActivityDuration = (elapsedMillis / 1000L).toInt(),
        )
        // On viewModelScope, unlike the submission, so this is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            MediaSessionOnEndedCoroutine(
                scope = this@MediaSessionViewModel, sessionDetails = sessionDetails
            ).run()
        }
    }
    fun onExit(origin: Origin) {
        sessionTracker.pauseHeartRateCollection()
        // A null tracking data counts as having no activity metric, so no state update is made.
        if (wearableConnectionManager.getConnectionState().isActiveConnection() &&
            sessionStatus?.hasActivityMetric() == true
        ) {
            updateState(StateUpdateFunction(2))
        }
        // Only player exits are reported to analytics; collection is paused for every origin.
        if (origin != Origin.PLAYER) {
            return
        } else {
            // A missing preview or type is reported as an empty string.
            val activityType = fenriTixDetails.activityDetails.preview?.type?.value ?: ""
            fenriTixEvents.pauseActivity(
                activityUuid = fenriTixDetails.activityDetails.activityUuid,
                sessionUuid = fenriTixDetails.sessionUuid,
                activityType = activityType,
                trackingData = fenriTixDetails.activityDetails.trackingData,
                shouldTrackWearableMetrics = wearableConnectionManager.getConnectionState().isActiveConnection()
            )
        }
    }

    fun onDismiss(origin: Origin) {
        // Mirrors onExit, but this state update is made for every origin.
        sessionTracker.resumeHeartRateCollection()
        updateState(MultiBranchLambda(2))
        if (origin != Origin.PLAYER) {
            return
        } else {
            val activityType = fenriTixDetails.activityDetails.preview?.type?.value ?: ""
            fenriTixEvents.resumeActivity(
                activityUuid = fenriTixDetails.activityDetails.activityUuid,
                sessionUuid = fenriTixDetails.sessionUuid,
                activityType = activityType,
                trackingData = fenriTixDetails.activityDetails.trackingData,
                shouldTrackWearableMetrics = wearableConnectionManager.getConnectionState().isActiveConnection()
            )
        }
    }

    override val uiState: MediaSessionUiState get() = MediaSessionState(0)

    internal companion object {
        // Read by HideBottomSheetJob.
        internal val HIDE_DELAY = 3.seconds
    }
}
