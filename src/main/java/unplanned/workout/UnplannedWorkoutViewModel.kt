package unplanned.workout

import android.app.Service
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.analytics5.ActivityAnalytics
import app.whiteboard.StarSystemController
import app.whiteboard.StarSystemState
import com.talratix.guarda.R
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.wearable.common.ConnectionState
import app.workout5.UpdateWorkoutSessionDurationUseCase
import com.talratix.guarda.workout.logic.cardio.NordaLixBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import modal.ModalComponentState
import wear.WearableConnection
import wearable.connection.WearableConnectionManager

/**
 * Builds the unplanned workout screen state from the saved route arguments, the timer service and
 * the wearable connection. The timer is the cardio workout's service (NordaLixTimerService), counting
 * up from the screen's start; the time is kept on the draft session (sessionRepository), which the
 * submission sends.
 */
internal class UnplannedWorkoutViewModel(
    private val timerManager: NordaLixBinding,
    val sessionRepository: UpdateWorkoutSessionDurationUseCase,
    private val wear: WearableConnection,
    private val stringProvider: LocalizedStrings,
    private val eventTracker: ActivityAnalytics,
    starSystemController: StarSystemController,
    private val wearableConnectionManager: WearableConnectionManager,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<UnplannedWorkoutUiState>() {

    override val uiState: UnplannedWorkoutUiState get() = UnplannedWorkoutUiState()

    val defaultState = ModalComponentState()

    private val connectionJob: Job

    init {
        // Missing route arguments fall back to empty strings instead of failing.
        val activityType =
            ActivityType.fromId(savedStateHandle["unplanned_workout_type"] ?: "")
        val workoutId = savedStateHandle.get<String>("unplanned_workout_id") ?: ""

        // The controller is given this workout's id and a fresh StarSystemState before it is
        // advanced.
        starSystemController.sessionId = workoutId
        starSystemController.state.value = StarSystemState()
        starSystemController.advanceExercise()
        updateState {
            copy(
                activityType = activityType,
                workoutId = workoutId
            )
        }
        // The ongoing notification opens this workout again (scheme://{unplanned workout}/{type}/{id}).
        val link = "${stringProvider.getString(R.string.deeplink_scheme)}://" +
            "${stringProvider.getString(R.string.deeplink_2131960276)}/${activityType.id}/$workoutId"
        timerManager.start(0L, stringProvider.getString(activityType.titleResId), SessionSource.UNPLANNED, workoutId, link)

        // combine emits only after all five flows have emitted, so the timer and wearable fields
        // keep their defaults until then. The job ends when viewModelScope is cleared.
        connectionJob = viewModelScope.launch {
            combine(
                timerManager.timerState,
                timerManager.elapsed,
                wear.connectionState
            ) { timerState, workoutDuration, connectionState ->
                // null when the wearable does not support the workout
                val isWearableSupportedConnected = when (connectionState) {
                    // NOT_PAIR is always false. Otherwise, if wear.isWorkoutSupported() returns true,
                    // CONNECTED gives true and every other state gives false. If it returns false,
                    // the result is null.
                    ConnectionState.NOT_PAIR -> false
                    ConnectionState.CONNECTED -> {
                        if (wear.isWorkoutSupported()) true else null
                    }

                    else -> {
                        if (wear.isWorkoutSupported()) false else null
                    }
                }

                // The timer service has no countdown or heart rate: those keep their defaults.
                UnplannedWorkoutUiState(
                    isWearableSupportedConnected = isWearableSupportedConnected,
                    workoutDurationInMillis = workoutDuration,
                    timerState = timerState
                )

            }.collectLatest { newState ->
                updateState {
                    // activityType and workoutId from init are left untouched by copy.
                    copy(
                        isWearableSupportedConnected = newState.isWearableSupportedConnected,
                        workoutDurationInMillis = newState.workoutDurationInMillis,
                        countDownDurationInSeconds = newState.countDownDurationInSeconds,
                        timerState = newState.timerState,
                        heartRate = newState.heartRate,
                    )
                }

            }
        }
    }

    /** Stops the timer service and lets it go, as the workout is left. */
    fun stopTimer() {
        timerManager.serviceFlow.value?.let { service ->
            service.stopTimer()
            service.releaseService(isFinished = true)
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
        timerManager.context.unbindService(timerManager.connection)
    }
}
