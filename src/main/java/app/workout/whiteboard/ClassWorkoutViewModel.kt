package app.workout.whiteboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.domain.Workout
import com.talratix.guarda.locale.AppLocaleResolver
import wearable.connection.WearableConnectionManager
import wearable.usecases.ConnectWearableUseCase
import app.wearable.data.WorkoutEvent
import extension.isTrue
import flowutil.collectUntilSuccess
import flowutil.onEachTrue
import modal.ModalComponentState
import navigation.NavigationEvent.FinishActivity
import navigation.NavigationEvent.NavigateToRouteDirection
import wearable.workout.WorkoutNotifier
import app.preferences2.MemberPreferences
import app.repository.EnrollmentRepository
import app.result.Result2
import app.whiteboard.StarSystemController
import app.share.CountdownSecondsFlow
import app.share.ElapsedCountUpTimer
import app.workout5.AddWorkoutSessionHealthDataUseCase
import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.InstantHeartRateFlow
import app.workout5.SyncWorkoutSessionUseCase
import app.workout5.UpdateWorkoutSessionDurationUseCase
import app.workout5.UpdateWorkoutSessionStatsManualFinishUseCase
import app.workout5.UpdateWorkoutSessionStatsPauseCounterUseCase
import wear.WearableConnection
import miritec.LocalMiriTecInfoUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class ClassWorkoutViewModel(
    localeManager: AppLocaleResolver,
    private val sessionRepository: WorkoutTimerHolder,
    private val appSharedPreferences: MemberPreferences,
    private val classRepository: EnrollmentRepository,
    private val saveWorkoutUseCase: UpdateWorkoutSessionDurationUseCase,
    private val endWorkoutUseCase: ClearLocalWorkoutSessionUseCase,
    private val saveWelreRelUseCase: AddWorkoutSessionHealthDataUseCase,
    private val syncWorkoutSessionUseCase: SyncWorkoutSessionUseCase,
    miriTecInfo: LocalMiriTecInfoUseCase,
    private val deleteSessionUseCase: UpdateWorkoutSessionStatsPauseCounterUseCase,
    private val updateSessionUseCase: UpdateWorkoutSessionStatsManualFinishUseCase,
    private val wearWorkoutNotifier: WorkoutNotifier,
    private val workoutAnalytics: ActivityAnalytics,
    private val workoutRecorder: ConnectWearableUseCase,
    private val starSystemController: StarSystemController,
    private val wearableConnectionManager: WearableConnectionManager,
    private val wear: WearableConnection,
    private val workoutTimer: ElapsedCountUpTimer,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<ClassWorkoutUiState>() {

    /**
     * A missing "class_info_id" argument leaves the id empty rather than null, so every lookup and
     * use case below still receives a String.
     */
    private val sessionId: String = savedStateHandle["class_info_id"] ?: ""

    val starSystemFlow = starSystemController.starSystemFlow

    private var collectJob: Job? = null
    private var isPaused: Boolean = false
    private var startTimeMillis: Long = 0L
    private val loadingGate = ModalComponentState()
    private val syncGate = ModalComponentState()

    init {
        // forceEnglish holds the resolved language only when the app locale is not English, and is
        // null otherwise.
        state.value = state.value.copy(
            forceEnglish = localeManager.resolveAppLocale()
                .takeUnless { it.isEnglish() }?.language
        )
        viewModelScope.launch {
            classRepository.observeById(sessionId)
                .collectUntilSuccess { result ->
                    val workout = result.first as Workout.Class
                    val workoutSession = result.second
                    state.value = state.value.copy(
                        workout = workout,
                        workoutSession = workoutSession,
                        isDemo = workoutSession.isDemo,
                        isUnplanned = workoutSession.isUnplanned,
                        editReason = workoutSession.editReason
                    )
                    // The workout is loaded into the star system before the first exercise is
                    // advanced to.
                    starSystemController.loadWorkout(workout, sessionId)
                    starSystemController.advanceExercise()
                    // This runs after the state copy above, so every state.value read here already
                    // holds the newly loaded workout and session.
                    workoutAnalytics.trackStart(
                        workoutType = state.value.workoutSession?.activityType,
                        workoutTypeValue = state.value.workoutSession?.sessionKind,
                        workoutId = state.value.workout?.key,
                        planId = state.value.workoutSession?.protocolItemId,
                        workoutName = state.value.workout?.name,
                        sessionId = state.value.workoutSession?.sessionId,
                        hasEditReason = state.value.hasEditReason,
                        isWearableConnected = wearableConnectionManager.isWearableConnected(),
                        isUnplanned = state.value.workoutSession?.isUnplanned.isTrue()
                    )
                }
        }
        viewModelScope.launch {
            // combine emits only after all three sources have produced a value, and collectLatest
            // drops an unfinished update when a newer triple arrives.
            combine(
                appSharedPreferences.sessionSelectableFlow,
                wear.getConnectionState(),
                InstantHeartRateFlow(
                    miriTecInfo.source.observeSession(sessionId)
                ).distinctUntilChanged()
            ) { workoutState, connectionState, heartRate ->
                Triple(workoutState, connectionState, heartRate)
            }.collectLatest { (workoutState, connectionState, heartRate) ->
                updateState(
                    UniqueFilter(
                        isRunning = workoutState,
                        connectionState = connectionState,
                        isStartedWithWatch = wear.unpair(),
                        heartRate = heartRate
                    )
                )
            }
        }
        viewModelScope.launch {
            // Only successful results carrying WorkoutData are stored; any other state from the
            // notifier is ignored.
            wearWorkoutNotifier.observeState().collect { syncState ->
                if (syncState is Result2.Success && syncState.data is WorkoutEvent.WorkoutData) {
                    val data = syncState.data as WorkoutEvent.WorkoutData
                    saveWelreRelUseCase.addHealthData(
                        sessionId = sessionId,
                        workoutCalories = data.calories,
                        workoutHeartRate = data.heartRate,
                        workoutDataSource = data.dataSource
                    )
                }
            }
        }
        // Starts a sync once the workout has run for 30 seconds, then stops listening
        workoutTimer.elapsedState
            .CountdownSecondsFlow()
            .map { it >= 30_000L && !state.value.isUnplanned }
            .distinctUntilChanged()
            .onEachTrue {
                // Only one sync job is kept; a new trigger cancels the previous one first.
                collectJob?.cancel()
                collectJob = viewModelScope.launch {
                    // Unplanned sessions never reach this sync, because the mapped condition stays
                    // false for them.
                    syncWorkoutSessionUseCase(sessionId, workoutTimer.elapsedMillis)
                }
            }
            .takeWhile(Boolean::not)
            .launchIn(viewModelScope)
        // The timer starts only after the collectors that watch its elapsed state are set up.
        workoutTimer.start()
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
            state.value.workoutSession?.sessionId,
            state.value.workoutSession?.isUnplanned.isTrue(),
            state.value.hasEditReason
        )
        // This is the same 30_000 ms threshold as the automatic sync, so the watch is told to sync
        // only when the session would be kept.
        val shouldSync = workoutTimer.elapsedMillis >= 30_000L
        // Stopping the watch runs in its own coroutine, so it does not hold back saving or
        // navigation below.
        viewModelScope.launch {
            wear.stopWorkout(shouldSync)
        }
        viewModelScope.launch {
            if (workoutTimer.elapsedMillis >= 30_000L) {
                viewModelScope.launch { updateState(IsFullyLoadedStateUpdate(true)) }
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
            workoutTimer.isPaused = false
            workoutTimer.start()
            viewModelScope.launch { wearWorkoutNotifier.resumeWorkout() }
        } else {
            workoutTimer.isPaused = true
            workoutTimer.cancel()
            viewModelScope.launch { wearWorkoutNotifier.pauseWorkout() }
        }
        state.value = state.value.copy(isWorkoutRunning = isRunning)
    }

    fun onRunningToggled(isRunning: Boolean) {
        // Resuming is ignored while the countdown shows, and any toggle is ignored while the
        // loading or sync modal is visible. Pausing is still accepted during the countdown.
        if ((isRunning && state.value.showCountdown) || loadingGate.visible.value || syncGate.visible.value) return
        updateState(TrackInteraction(isRunning, this))
    }

    public override val uiState: ClassWorkoutUiState get() = ClassWorkoutUiState()

    override fun onCleared() {
        super.onCleared()
        collectJob?.cancel()
    }
}
