package app.workout.whiteboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.audio2.ExoPlayerController
import app.audio2.PlaybackViewModel
import app.dialog.DialogState
import app.dpt.DptWorkoutSessionHandler
import app.exercise.DptExerciseResultUseCase
import app.extensions.onTrue
import app.flags.FeatureToggles
import app.handlers.MoveWorkoutSessionHandler
import app.handlers.WorkoutSessionHandler
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.qa.storage.QaPreferences
import app.repository.EnrollmentRepository
import app.storage.StepRepository
import app.navigation12.BaseStateViewModel
import app.whiteboard.StarSystemController
import app.workout5.AddWorkoutSessionHealthDataUseCase
import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.SyncWorkoutSessionUseCase
import app.workout5.UpdateWorkoutSessionDurationUseCase
import app.workout5.UpdateWorkoutSessionStatsManualFinishUseCase
import app.workout5.UpdateWorkoutSessionStatsPauseCounterUseCase
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.locale.AppLocaleResolver
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.guarda.workout.logic.ExerciseState
import com.talratix.guarda.workout.logic.WorkoutController
import com.talratix.guarda.workout.logic.WorkoutControllerMove
import com.talratix.guarda.workout.logic.WorkoutControllerSword
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import wearable.connection.WearableConnectionManager
import wearable.usecases.ConnectWearableUseCase
import wearable.workout.WorkoutNotifier
import workout.usecase.UpdatePerformedExercisesUseCase

/**
 * ViewModel for the Whiteboard Workout screen
 * Manages workout state, timer, and workout controller
 */
class WhiteboardWorkoutViewModel(
    val workoutTimerHolder: WorkoutTimerHolder,
    val appSharedPreferences: AppSharedPreferences,
    qaLocalStorage: QaPreferences,
    val wearWorkoutNotifier: WorkoutNotifier,
    val stepRepository: StepRepository,
    val dptExerciseResultUseCase: DptExerciseResultUseCase,
    val clearLocalWorkoutSessionUseCase: ClearLocalWorkoutSessionUseCase,
    val updateWorkoutSessionDurationUseCase: UpdateWorkoutSessionDurationUseCase,
    val enrollmentRepository: EnrollmentRepository,
    val addWorkoutSessionHealthDataUseCase: AddWorkoutSessionHealthDataUseCase,
    val syncWorkoutSessionUseCase: SyncWorkoutSessionUseCase,
    val updateWorkoutSessionStatsPauseCounterUseCase: UpdateWorkoutSessionStatsPauseCounterUseCase,
    val updateWorkoutSessionStatsManualFinishUseCase: UpdateWorkoutSessionStatsManualFinishUseCase,
    val analyticsTracker: ActivityAnalytics,
    val connectWearableUseCase: ConnectWearableUseCase,
    val localeManager: AppLocaleResolver,
    val starSystemController: StarSystemController,
    val updatePerformedExercisesUseCase: UpdatePerformedExercisesUseCase,
    val wearableConnectionManager: WearableConnectionManager,
    workoutDependencies: WorkoutDependencies,
    savedStateHandle: SavedStateHandle,
    val exoPlayerController: ExoPlayerController,
    playbackViewModel: PlaybackViewModel,
    val lokiConfigs: FeatureToggles,
) : BaseStateViewModel<WhiteboardWorkoutUiState>() {

    var workoutStarted: Boolean = false
    var syncJob: Job? = null

    val exercises = mutableListOf<GoSessionExerciseEntity>()

    override val uiState: WhiteboardWorkoutUiState get() = WhiteboardWorkoutUiState()

    /**
     * A missing argument becomes "", which is still passed to the session handler and the sync.
     */
    val whiteboardInfoId: String = savedStateHandle.get<String>("whiteboard_info_id") ?: ""

    val workoutController: WorkoutController = workoutDependencies.controller

    val workoutSessionHandler: WorkoutSessionHandler =
        when (workoutDependencies.memberPreferences.memberUnitType) {
            MemberUnitType.DPT.value,
            MemberUnitType.DPT_GO.value -> {
                // The cast throws during construction if the controller type does not match the
                // member unit type.
                DptWorkoutSessionHandler(workoutDependencies.controller as WorkoutControllerSword)
            }
            else -> {
                MoveWorkoutSessionHandler(
                    workoutDependencies.controller as WorkoutControllerMove,
                    workoutDependencies.sessionStorage,
                    workoutDependencies.starSystemController,
                    whiteboardInfoId,
                    workoutDependencies.resultsUploader,
                )
            }
        }

    val exitDialogState = DialogState()
    val resumeDialogState = DialogState()

    init {
        // Saved state is applied first, before the flows below begin copying their fields over it.
        updateState { withSavedState(savedStateHandle) }

        // Starts syncing the session once the workout passes 30 seconds, then stops observing
        workoutController.elapsedTime
            .map { it >= 30_000L && !state.value.isSessionSynced }
            .distinctUntilChanged()
            .onTrue {
                // At most one sync runs at a time. The first true value triggers it, and takeWhile
                // then ends the observation, so this fires at most once per ViewModel.
                syncJob?.cancel()
                syncJob = viewModelScope.launch {
                    syncWorkoutSessionUseCase(whiteboardInfoId, workoutController.elapsedTime.value)
                }
            }
            .takeWhile(Boolean::not)
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // The lambda reads values by position, so the indices must match the order of the
            // flows listed here: 0 exercise state, 1 paused, 2 current rep, 3 total reps, 4
            // finished, 5 sound, 6 voice. Reordering the flows without updating the indices makes
            // the casts throw.
            combine<Any, WhiteboardWorkoutUiState>(
                workoutController.exerciseState,
                workoutController.isPaused,
                workoutController.currentRepetition,
                workoutController.totalRepetitions,
                workoutController.isFinished,
                appSharedPreferences.isSoundEnabled,
                appSharedPreferences.isVoiceEnabled,
            ) { values ->
                WhiteboardWorkoutUiState(
                    exerciseState = values[0] as ExerciseState,
                    isPaused = values[1] as Boolean,
                    isSoundEnabled = values[5] as Boolean,
                    isVoiceEnabled = values[6] as Boolean,
                    isFinished = values[4] as Boolean,
                    currentRepetition = values[2] as Int,
                    totalRepetitions = values[3] as Int,
                )
            }.collectLatest { newState ->
                updateState {
                    // Copies onto the current state rather than replacing it with newState, whose
                    // other fields are defaults; replacing it would wipe the session ids, dialog
                    // and countdown flags.
                    it.copy(
                        exerciseState = newState.exerciseState,
                        isPaused = newState.isPaused,
                        isSoundEnabled = newState.isSoundEnabled,
                        isVoiceEnabled = newState.isVoiceEnabled,
                        isFinished = newState.isFinished,
                        currentRepetition = newState.currentRepetition,
                        totalRepetitions = newState.totalRepetitions,
                    )
                }
            }
        }
        viewModelScope.launch {
            // Every true emission calls checkMinimumDuration.
            workoutController.isFinished.collect { isFinished ->
                if (isFinished) {
                    checkMinimumDuration()
                }
            }
        }

        if (workoutController is WorkoutControllerMove) {
            viewModelScope.launch {
                runMoveWorkout(workoutController, exoPlayerController, playbackViewModel)
            }
        } else if (workoutController is WorkoutControllerSword) {
            // Set before launching, so the DPT flag is in state before that workout runs. A
            // controller of neither type starts no workout.
            updateState { copy(isDptWorkout = true) }
            viewModelScope.launch {
                runDptWorkout(workoutController, exoPlayerController)
            }
        }
        viewModelScope.launch {
            observeWorkoutEvents()
        }
    }

    /**
     * Stores the session duration and navigates to the workout complete route
     */
    suspend fun saveWorkoutCompletion() {
        val currentState = state.value
        // Stores the elapsed time in milliseconds before navigating away.
        updateWorkoutSessionDurationUseCase(currentState.sessionId, workoutController.elapsedTime.value)
        trackWorkoutComplete(currentState.sessionId, currentState.workoutId)
    }

    /**
     * Navigates to the workout complete route; empty segments are sent as a blank
     */
    fun trackWorkoutComplete(
        id: String? = state.value.sessionId,
        entityId: String? = state.value.workoutId,
    ) {
        val sessionType = state.value.sessionType
        // A null segment is left out, which shifts later segments forward. An empty one becomes "/
        // " to keep its slot. For example, id "abc", entityId "" and a null type give
        // "workout_complete/abc/ ".
        val builder = StringBuilder("workout_complete")
        if (id != null) {
            if (id.isEmpty()) {
                builder.append("/ ")
            } else {
                builder.append("/$id")
            }
        }
        if (entityId != null) {
            if (entityId.isEmpty()) {
                builder.append("/ ")
            } else {
                builder.append("/$entityId")
            }
        }
        if (sessionType != null) {
            if (sessionType.isEmpty()) {
                builder.append("/ ")
            } else {
                builder.append("/$sessionType")
            }
        }
        navigateTo(NavDirection.NavigateToRouteDirection(builder.toString()))
    }

    /**
     * Hides the exit dialog and starts the 3 second countdown timer
     */
    fun startCountdown(resume: Boolean = false) {
        var countdown = 3
        updateState { copy(isResuming = resume) }
        updateState { copy(isCountdownVisible = true) }
        // This is a no-op while either dialog state is visible.
        showConfirmation(false)
        val countDownTimer = WorkoutCountDownTimer(
            { onCountdownFinished() },
            { onCountdownTick(countdown--) },
        )
        // Kept in the holder so the running timer can be reached outside this call.
        workoutTimerHolder.timer = countDownTimer
        countDownTimer.start()
    }

    /**
     * Get current workout duration in seconds
     */
    fun getElapsedSeconds(): Int {
        val milliseconds = workoutController.elapsedTime.value
        // Integer division truncates, so 29_999 ms gives 29.
        val seconds = (milliseconds / 1000L).toInt()
        return seconds
    }

    /**
     * Finishes the workout, telling whether it reached the minimum duration (30 seconds)
     */
    fun checkMinimumDuration() {
        val timeInMilliseconds = workoutController.elapsedTime.value
        // Uses the same 30 second threshold as the session sync. The two launches below run
        // independently, with no ordering between them.
        val hasMinimumDuration = timeInMilliseconds >= 30_000
        viewModelScope.launch {
            finishWorkout(hasMinimumDuration)
        }
        viewModelScope.launch {
            stopWearableWorkout(hasMinimumDuration)
        }
    }

    /**
     * Syncs the result data of the current exercise
     */
    fun syncDptCurrentExerciseResultData() {
        // The index is read before launching, so a later index change does not alter which
        // exercise is synced. An index outside exercises throws inside the coroutine.
        val currentExerciseIndex = workoutController.exerciseIndex.value

        viewModelScope.launch {
            val currentExercise = exercises[currentExerciseIndex]
            syncDptExerciseData(
                sets = currentExercise.sets,
                reps = currentExercise.reps,
                phase = currentExercise.phase,
                score = currentExercise.score,
                reason = currentExercise.reason,
                run = currentExercise.run,
                skipPauseIn = false
            )
        }
    }

    /**
     * Sync DPT exercise data
     */
    fun syncDptExerciseData(
        sets: Int,
        reps: Int,
        phase: Int,
        score: Int,
        reason: Int,
        run: Int,
        skipPauseIn: Boolean
    ) {
        // Start and pause times are subtracted from epoch seconds, so they are treated as seconds.
        // For example, now 1000, start 400 and pause 900 give a duration of 600 and a pause value
        // of 100.
        val currentTimeSecs = System.currentTimeMillis() / 1000
        val pauseTime = workoutController.pauseTime.value
        val startTime = workoutController.startTime.value
        val workoutDurationSecs = currentTimeSecs - startTime
        // A pause time of 0 means no pause and yields 0.
        val pauseTimestamp = if (!skipPauseIn && pauseTime != 0L) {
            currentTimeSecs - pauseTime
        } else {
            0L
        }

        viewModelScope.launch {
            dptExerciseResultUseCase(
                sets,
                reps,
                startTime,
                state.value.workoutId,
                phase,
                exercises.size,
                score,
                reason,
                run,
                pauseTimestamp.toInt(),
                workoutDurationSecs.toInt(),
                state.value.sessionType == "default_session"
            )
        }
    }

    /**
     * Show/hide the exit dialog
     */
    fun showConfirmation(visible: Boolean) {
        val isDialogVisible = resumeDialogState.isVisible.value || exitDialogState.isVisible.value
        // The && binds before the ||, so a visible resume or exit dialog blocks both showing and
        // hiding. Showing is also blocked once the workout has started.
        if (visible && state.value.isWorkoutStarted || isDialogVisible) {
            return
        }
        updateState { copy(isExitDialogVisible = visible) }
    }

    override fun onCleared() {
        super.onCleared()
        // The sync job is cancelled before the controller is released.
        syncJob?.cancel()
        workoutController.release()
    }
}
