package app.workout.whiteboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.navigation12.BaseStateViewModel
import app.model3.Activity2
import com.talratix.guarda.locale.AppLocaleResolver
import wearable.connection.WearableConnectionManager
import app.wearable.data.WorkoutEvent
import app.loki.ui2.isTrue
import app.ext.collectUntilSuccess
import dialog.DialogState
import modal.ModalComponentState
import app.navigation18.NavDirection.FinishActivity
import app.navigation18.NavDirection.NavigateToRouteDirection
import wearable.workout.WorkoutNotifier
import app.preferences2.MemberPreferences
import app.workout5.GetWorkoutAndSessionResultByIdUseCase
import app.result.Result2
import app.whiteboard.StarSystemController
import app.share.ElapsedCountUpTimer
import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.UpdateWorkoutSessionDurationUseCase
import app.workout5.UpdateWorkoutSessionStatsManualFinishUseCase
import app.workout5.UpdateWorkoutSessionStatsPauseCounterUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClassWorkoutViewModel internal constructor(
    localeManager: AppLocaleResolver,
    private val sessionRepository: WorkoutTimerHolder,
    private val appSharedPreferences: MemberPreferences,
    private val getWorkoutAndSessionResultByIdUseCase: GetWorkoutAndSessionResultByIdUseCase,
    private val saveWorkoutUseCase: UpdateWorkoutSessionDurationUseCase,
    private val endWorkoutUseCase: ClearLocalWorkoutSessionUseCase,
    val deleteSessionUseCase: UpdateWorkoutSessionStatsPauseCounterUseCase,
    val updateSessionUseCase: UpdateWorkoutSessionStatsManualFinishUseCase,
    val wearWorkoutNotifier: WorkoutNotifier,
    val workoutAnalytics: ActivityAnalytics,
    val starSystemController: StarSystemController,
    val wearableConnectionManager: WearableConnectionManager,
    private val workoutTimer: ElapsedCountUpTimer,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<ClassWorkoutUiState>() {

    /**
     * A missing "class_info_id" argument leaves the id empty rather than null, so every lookup and
     * use case below still receives a String.
     */
    val sessionId: String = savedStateHandle["class_info_id"] ?: ""

    val starSystemFlow = starSystemController.stateFlow

    private var collectJob: Job? = null
    var isPaused: Boolean = false
    private var startTimeMillis: Long = 0L
    private val loadingGate = ModalComponentState()

    /** The finish confirmation that the finish button opens. */
    val syncGate = DialogState()

    init {
        // The subtitles are in the resolved language only when the app locale is not English, and
        // none otherwise.
        state.value = state.value.copy(
            subtitleSelected = localeManager.resolveAppLocale()
                .takeUnless { it.isEnglish }?.language
        )
        viewModelScope.launch {
            getWorkoutAndSessionResultByIdUseCase(sessionId)
                .collectUntilSuccess { result ->
                    val workout = result.first as Activity2.ClassSession
                    val workoutSession = result.second
                    state.value = state.value.copy(
                        workout = workout,
                        workoutSession = workoutSession,
                        isDemo = workoutSession.isDemo,
                        isUnplanned = workoutSession.isUnplanned,
                        editReason = workoutSession.editReason,
                        isWearableConnected = wearableConnectionManager.isWearableConnected(),
                    )
                    // The workout is loaded into the star system before the first exercise is
                    // advanced to.
                    starSystemController.loadWorkout(workout, sessionId)
                    starSystemController.advanceExercise()
                    // This runs after the state copy above, so every state.value read here already
                    // holds the newly loaded workout and session.
                    workoutAnalytics.trackStart(
                        state.value.workoutSession?.activityType,
                        state.value.workoutSession?.sessionKind,
                        state.value.workout?.key,
                        state.value.workoutSession?.protocolItemId,
                        state.value.workout?.name,
                        state.value.workoutSession?.id,
                        state.value.hasEditReason,
                        state.value.isWearableConnected,
                        state.value.workoutSession?.isUnplanned.isTrue()
                    )
                    if (state.value.isWearableConnected) observeWearableWorkout()
                }
        }
        // The timer starts as soon as the view model is created, before the class is loaded.
        workoutTimer.start()
    }

    /**
     * The workout on the paired wearable: only successful results carrying WorkoutData are shown (the heart rate);
     * any other state from the notifier is ignored. Keeping the readings (the session's health data) is not built.
     */
    private fun observeWearableWorkout() {
        viewModelScope.launch {
            wearWorkoutNotifier.startWorkout().collect { syncState ->
                if (syncState is Result2.Success && syncState.data is WorkoutEvent.WorkoutData) {
                    val data = syncState.data as WorkoutEvent.WorkoutData
                    state.value = state.value.copy(heartRate = data.heartRate.toString())
                }
            }
        }
    }

    /**
     * Integer division truncates, for example 61_999 ms gives 61 seconds.
     */
    val elapsedSeconds: Int
        get() = (workoutTimer.elapsedMillis / 1000).toInt()

    fun onFinishWorkout() {
        val session = state.value.workoutSession
        workoutAnalytics.trackFinishYes(
            elapsedSeconds,
            null,
            null,
            null,
            null,
            state.value.workoutSession?.activityType,
            state.value.workoutSession?.sessionKind,
            state.value.editReason,
            state.value.workoutSession?.protocolItemId,
            state.value.workout?.name,
            state.value.workoutSession?.id,
            state.value.workoutSession?.isUnplanned.isTrue(),
            state.value.hasEditReason
        )
        // This is the same 30_000 ms threshold that keeps the session below, so the watch is told to
        // sync only when the session would be kept.
        val shouldSync = workoutTimer.elapsedMillis >= 30_000L
        // Stopping the watch runs in its own coroutine, so it does not hold back saving or
        // navigation below.
        viewModelScope.launch {
            stopWearableWorkout(this@ClassWorkoutViewModel, shouldSync)
        }
        viewModelScope.launch {
            if (workoutTimer.elapsedMillis >= 30_000L) {
                state.value = state.value.copy(isLoading = true)
                if (session?.isUnplanned == true) {
                    saveFinishedWorkout()
                } else {
                    saveWorkoutUseCase.updateDuration(sessionId, workoutTimer.elapsedMillis)
                    emitWorkoutCompleteEvent(sessionId)
                }
            } else {
                // Workouts under 30 seconds are discarded locally and the screen closes without
                // the completion route.
                endWorkoutUseCase.clearSession(sessionId)
                navigateTo(FinishActivity)
            }
        }
    }

    private suspend fun saveFinishedWorkout() {
        saveWorkoutUseCase.updateDuration(sessionId, workoutTimer.elapsedMillis)
        emitWorkoutCompleteEvent(sessionId)
    }

    /**
     * Route examples: id "abc" gives "workout_complete/abc/ /none", an empty id gives
     * "workout_complete/ / /none", and null gives "workout_complete/ /none".
     */
    private fun emitWorkoutCompleteEvent(id: String?) {
        // Route segments: the session id (blank when empty), a blank segment and "none"
        val route = StringBuilder("workout_complete")
        if (id != null) {
            if (id.isEmpty()) {
                route.append("/ ")
            } else {
                route.append("/$id")
            }
        }
        route.append("/ ").append("/none")
        navigateTo(NavigateToRouteDirection(route.toString()))
    }

    /**
     * The timer's paused flag, the timer itself, the watch notification and isWorkoutRunning all
     * change together, which keeps the UI and the watch in step.
     */
    fun updateIsWorkoutRunning(isRunning: Boolean) {
        if (isRunning) {
            workoutTimer.paused = false
            workoutTimer.start()
            viewModelScope.launch { wearWorkoutNotifier.resumeWorkout() }
        } else {
            workoutTimer.paused = true
            workoutTimer.cancel()
            viewModelScope.launch { wearWorkoutNotifier.pauseWorkout() }
        }
        state.value = state.value.copy(isWorkoutRunning = isRunning)
    }

    fun onRunningToggled(isRunning: Boolean) {
        // Resuming is ignored while the countdown shows, and any toggle is ignored while the
        // loading or sync modal is visible. Pausing is still accepted during the countdown.
        if ((isRunning && state.value.showCountdown) || loadingGate.visible.value || syncGate.visible.value) return
        updateState(InteractionCountStateUpdate(isRunning, this))
    }

    /** The pause button: the class and its timer stop, and the session counts the pause. */
    fun onPauseClick() {
        updateIsWorkoutRunning(false)
        viewModelScope.launch { onPauseClick(this@ClassWorkoutViewModel) }
    }

    /** After a pause the class goes on after the 3 second countdown, the overlay hidden. */
    fun onResumeClick() {
        var countdown = 3
        state.value = state.value.copy(showCountdown = true, countdownValue = countdown)
        val countDownTimer = WorkoutCountDownTimer({
            state.value = state.value.copy(showCountdown = false, showOverlay = false)
            updateIsWorkoutRunning(true)
        }, { state.value = state.value.copy(countdownValue = countdown--) })
        sessionRepository.timer = countDownTimer
        countDownTimer.start()
    }

    /** The finish button pauses the class and asks whether to finish it. */
    fun onFinishClick() {
        updateIsWorkoutRunning(false)
        syncGate.setVisible(true)
    }

    /** Finishing from the dialog ends the session as a manual finish, then as the class's end would. */
    fun onFinishWorkoutFromDialog() {
        syncGate.setVisible(false)
        viewModelScope.launch { onFinishWorkoutFromDialog(this@ClassWorkoutViewModel) }
        onFinishWorkout()
    }

    fun onCancelDialog() {
        syncGate.setVisible(false)
        onResumeClick()
    }

    /** The player's position in the class video and the video's length, each second it plays. */
    fun onVideoProgress(position: Long, duration: Long) {
        state.value = state.value.copy(videoDuration = duration)
        updateState(ElapsedTimeStateUpdate(position, this))
        viewModelScope.launch { onProgressUpdate(this@ClassWorkoutViewModel, position * 100f / duration) }
    }

    /** The class video played to its end. */
    fun onVideoEnded() {
        viewModelScope.launch { onVideoEnded(this@ClassWorkoutViewModel) }
    }

    public override val uiState: ClassWorkoutUiState get() = ClassWorkoutUiState()

    override fun onCleared() {
        super.onCleared()
        collectJob?.cancel()
    }
}
