/*
 * Holds one media session. On creation it starts the wearable connection and loads the session
 * details, then reports the session as started but unfinished and fills the UI state with the
 * title, video stream and format. Later user actions drive heart-rate collection and analytics:
 * exiting pauses collection, dismissing resumes it, and ending stops it, sends the end request and
 * runs the on-ended coroutine. End requests run on the injected fire-and-forget scope rather than
 * viewModelScope, so cancelling viewModelScope does not cancel them.
 */
package app.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity3.TrackingData
import app.activity4.ActivityTrackingAnalytics
import app.booking.slot.DateUtils2
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.navigation12.BaseStateViewModel
import app.preferences2.ChatPreferences
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import com.talratix.guarda.mind.session.ui.Origin
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mind.session.wearable.MindWelreRelCollector
import session.ServiceCodeResolver
import wearable.connection.WearableConnectionManager
import java.util.Date
import kotlin.time.Duration.Companion.seconds

internal class MediaSessionViewModel(
    private val fireAndForgetScope: CoroutineScope,
    internal val sessionUseCase: ServiceCodeResolver,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val sessionTracker: MindWelreRelCollector,
    private val wearableConnectionManager: WearableConnectionManager,
    internal val stateRepository: HealthDataRepository,
    internal val chatPreferences: ChatPreferences,
    private val savedStateHandle: SavedStateHandle,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase
) : BaseStateViewModel<MediaSessionUiState>() {

    /**
     * Set only inside the init coroutine. Reading it before that load finishes throws
     * UninitializedPropertyAccessException, which also applies to sessionStatus,
     * markSessionAsDone, onExit and onDismiss.
     */
    internal lateinit var fenriTixDetails: FenriTixDetails
    /**
     * Captured once at construction and sent as the start time in every end request.
     */
    internal val startTimestamp =
        DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    init {
        viewModelScope.launch {
            wearableConnectionManager.init()
        }
        viewModelScope.launch {
            fenriTixDetails = getFenriTixDetailsFromDbUseCase.getFenriTixDetails()
            // An end request with zero elapsed time and not completed is sent as soon as the
            // details load, before the UI state is filled.
            fireAndForgetScope.launch {
                MarkSessionDoneJob(
                    viewModel = this@MediaSessionViewModel,
                    elapsedMillis = 0,
                    isSessionCompleted = false
                ).run()
            }
            val activityDetails = fenriTixDetails.activityDetails
            // A missing preview gives an empty title. A missing video or field keeps the current
            // orientation and activity type, while the video URI becomes null.
            updateState {
                copy(
                    sessionTitle = activityDetails.preview?.name.orEmpty(),
                    videoUri = activityDetails.sessionVideo?.hls,
                    videoOrientation = activityDetails.sessionVideo?.mediaFormat ?: videoOrientation,
                    videoActivityType = activityDetails.sessionVideo?.videoActivityType ?: videoActivityType,
                )
            }
        }
    }

    val sessionStatus: TrackingData?
        get() = fenriTixDetails.activityDetails.trackingData

    fun markSessionAsDone(elapsedMillis: Long, isSessionCompleted: Boolean) {
        sessionTracker.stopHeartRateCollection(isSessionCompleted)
        fireAndForgetScope.launch {
            MarkSessionDoneJob(this@MediaSessionViewModel, elapsedMillis, isSessionCompleted).run()
        }
        // The copy marks the activity as ended with its real duration in truncated seconds, so
        // 61,900 ms becomes 61. The held fenriTixDetails is not reassigned.
        val sessionDetails = fenriTixDetails.copy(
            activityPerformed = ActivityPerformed.END_ACTIVITY,
            realActivityDuration = (elapsedMillis / 1000L).toInt(),
        )
        viewModelScope.launch {
            MediaSessionOnEndedCoroutine(
                scope = this@MediaSessionViewModel, sessionDetails = sessionDetails
            ).run()
        }
    }
    fun onExit(origin: Origin) {
        sessionTracker.pauseHeartRateCollection()
        // The heart-rate bar's update for a connected wearable with an activity metric (R8's StateUpdateFunction)
        // stands nowhere in the tree.
        // Only player exits are reported to analytics; collection is paused for every origin.
        if (origin != Origin.PLAYER) {
            return
        } else {
            // A missing preview or type yields an empty type string.
            val activityType = fenriTixDetails.activityDetails.preview?.type?.value ?: ""
            // The include flag is true only when the wearable connection state is CONNECTED.
            fenriTixEvents.pauseActivity(
                activityId = fenriTixDetails.activityDetails.activityUuid,
                sessionId = fenriTixDetails.sessionUuid,
                type = activityType,
                trackingData = fenriTixDetails.activityDetails.trackingData,
                canIncludeTackingData = wearableConnectionManager.getConnectionState() == ConnectionState.CONNECTED
            )
        }
    }

    fun onDismiss(origin: Origin) {
        sessionTracker.resumeHeartRateCollection()
        // Its heart-rate bar's update (R8's MultiBranchLambda) stands nowhere in the tree.
        if (origin != Origin.PLAYER) {
            return
        } else {
            val activityType = fenriTixDetails.activityDetails.preview?.type?.value ?: ""
            fenriTixEvents.resumeActivity(
                activityId = fenriTixDetails.activityDetails.activityUuid,
                sessionId = fenriTixDetails.sessionUuid,
                type = activityType,
                trackingData = fenriTixDetails.activityDetails.trackingData,
                canIncludeTackingData = wearableConnectionManager.getConnectionState() == ConnectionState.CONNECTED
            )
        }
    }

    /**
     * Each read builds a new default MediaSessionUiState.
     */
    override val uiState: MediaSessionUiState get() = MediaSessionUiState()

    internal companion object {
        // HideBottomSheetJob waits this long before hiding the bottom sheet.
        internal val HIDE_DELAY = 3.seconds
    }
}
