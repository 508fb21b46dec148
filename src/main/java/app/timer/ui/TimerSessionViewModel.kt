package app.timer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.viewModelScope
import api.ApiResult
import app.activity3.FenriTixDetails
import app.booking.slot.DateUtils2
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import com.talratix.guarda.mind.session.logic.timer.TimerService
import com.talratix.guarda.mind.session.logic.timer.TimerSessionServiceManager
import com.talratix.guarda.mind.session.logic.timer.serviceCall
import kotlinx.coroutines.launch
import retrofit2.Response
import session.ServiceCodeResolver
import session.SessionEndRequestBody
import session.SessionEndSubmitCoroutine
import timer.session.ManagerUnbindJob
import timer.session.startServiceJob
import timer.session.stopServiceJob
import wear.WearableConnection
import wearable.connection.WearableConnectionManager
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The mind session's timer (sessionTimerRoute), written from its callers: the timer screen, setupTimerStateFlow,
 * vibrateDevices and setupWearableConnection, and the start, pause, stop and leave that the R8-merged action
 * classes dispatch to it (ReceiverActionFunction 6, ReceiverEventFunction 5, ActionReference 2, the leave sheet's).
 * The time counts in TimerService; when it reaches the activity's time the session is done and its result is
 * sent (v1/mind/prescriptions/{p}/session-results/activities/{a}); a session left before that sends what was done.
 * Its end closes the session, or opens the mood pulse after it when the activity asks for one.
 */
class TimerSessionViewModel(
    val timerManager: TimerSessionServiceManager,
    private val getFenriTixDetails: GetFenriTixDetailsFromDbUseCase,
    private val sessionRepository: HealthDataRepository,
    private val sessionResults: ServiceCodeResolver,
    val vibrator: Vibrator,
    val wearableConnectionManager: WearableConnectionManager,
    val wearDevice: WearableConnection,
) : BaseStateViewModel<TimerSessionUiState>() {

    lateinit var fenriTixDetails: FenriTixDetails
    var isSessionCompleted = false
    private var isResultSent = false
    private var sessionStartTimestamp: String? = null

    init {
        viewModelScope.launch {
            fenriTixDetails = getFenriTixDetails()
            val activityDetails = fenriTixDetails.activityDetails
            updateState {
                copy(
                    sessionName = activityDetails.preview?.name.orEmpty(),
                    sessionImageUrl = activityDetails.preview?.icon.orEmpty(),
                    sessionObjectiveInMillis = TimeUnit.SECONDS.toMillis((activityDetails.preview?.time ?: 0).toLong()),
                    audioOption = activityDetails.selectedAudioOption,
                )
            }
            setupTimerStateFlow()
        }
        viewModelScope.launch { setupWearableConnection() }
    }

    /** Starts the timer, or resumes it: the service is bound and counts in the foreground. */
    fun onStartClick() {
        fenriTixDetails = fenriTixDetails.copy(isTimerSessionOnGoing = true)
        if (sessionStartTimestamp == null) {
            sessionStartTimestamp = DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        val uiState = state.value
        val activityUuid = fenriTixDetails.activityDetails.activityUuid
        if (timerManager.serviceHolder.connectedState.value == null) {
            val context = timerManager.context
            context.bindService(Intent(context, TimerService::class.java), timerManager.serviceHolder, Context.BIND_AUTO_CREATE)
        }
        // The heart rate is collected (the paired wearable's workout) when the activity tracks it or its intensity.
        val collectHeartRate = fenriTixDetails.activityDetails.trackingData?.hasHeartRateOrIntensity() ?: false
        timerManager.serviceCall {
            startServiceJob(uiState.sessionName, activityUuid, uiState.sessionObjectiveInMillis, collectHeartRate, Bundle())
        }
        viewModelScope.launch { sessionRepository.saveFenriTixDetails(fenriTixDetails) }
    }

    fun onPauseClick() {
        timerManager.serviceCall { stopServiceJob() }
    }

    /** Stop ends a session whose time was reached; before that it asks whether to leave. */
    fun onStopClick() {
        if (state.value.sessionDurationInMillis >= state.value.sessionObjectiveInMillis) {
            finishSession()
        } else {
            onPauseClick()
            updateState { copy(isToShowBottomSheet = true) }
        }
    }

    fun onDismissBottomSheet() {
        updateState { copy(isToShowBottomSheet = false) }
    }

    fun onLeaveConfirmed() {
        updateState { copy(isToShowBottomSheet = false) }
        finishSession()
    }

    /** The activity's time is reached: the session is done and its result sent; the timer goes on. */
    fun markSessionAsDone() {
        viewModelScope.launch { sendResult(finished = true) }
    }

    /** A session with audio stops with it. */
    fun stopSession() {
        markSessionAsDone()
        finishSession()
    }

    private fun finishSession() {
        val completed = isSessionCompleted
        timerManager.serviceCall { ManagerUnbindJob(timerManager, completed)(this) }
        viewModelScope.launch {
            sendResult(finished = completed)
            fenriTixDetails = fenriTixDetails.copy(
                isTimerSessionOnGoing = false,
                activityPerformed = ActivityPerformed.END_ACTIVITY,
                realActivityDuration = TimeUnit.MILLISECONDS.toSeconds(state.value.sessionDurationInMillis).toInt(),
            )
            sessionRepository.saveFenriTixDetails(fenriTixDetails)
            // An activity that asks for a mood pulse after it goes on to the pulse (sessionMoodRoute, then the success
            // page), as SessionViewModel starts an ended session there; else the session closes.
            navigateTo(if (fenriTixDetails.activityDetails.showMoodPulse?.after == true) {
                SessionRoutes.routeFor("sessionMoodRoute")
            } else {
                SessionRoutes.defaultConfig
            })
        }
    }

    private suspend fun sendResult(finished: Boolean) {
        // Set before the call, so a stop while the done result is on its way sends no second one.
        if (isResultSent) return
        isResultSent = true
        val activityDetails = fenriTixDetails.activityDetails
        val body = SessionEndRequestBody(
            finished,
            null,
            TimeUnit.MILLISECONDS.toSeconds(state.value.sessionDurationInMillis).toInt(),
            sessionStartTimestamp ?: DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            fenriTixDetails.sessionUuid,
            null,
            null,
            null,
            null,
        )
        @Suppress("UNCHECKED_CAST")
        val result = sessionResults.apiCall {
            SessionEndSubmitCoroutine(activityDetails.prescriptionUuid, sessionResults, activityDetails.activityUuid, body)
                .submit() as Response<Any>
        }
        isResultSent = result is ApiResult.Success
    }

    override val uiState: TimerSessionUiState get() = TimerSessionUiState()
}
