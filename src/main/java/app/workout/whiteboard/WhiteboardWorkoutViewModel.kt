package app.workout.whiteboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.computervision.api.ComputerVisionSessionApi
import app.exercise2.CvSessionExerciseResultRequestBody
import app.model3.Exercise2
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.storage.gosession.GoSessionDao
import app.workout.player.ExerciseHistoryEntry
import app.workout.player.ExercisePlayerImpl
import app.result.Result2
import app.wearable.data.WorkoutEvent
import app.workout5.AddWorkoutSessionHealthDataUseCase
import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.GetWorkoutAndSessionResultByIdUseCase
import app.workout5.UpdateWorkoutSessionDurationUseCase
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.guarda.workout.logic.ExerciseState
import dialog.DialogState
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.sharedpreferences.ext.isDptOrDptGo
import wearable.connection.WearableConnectionManager
import wearable.workout.WorkoutNotifier
import workout.usecase.UpdatePerformedExercisesUseCase

/**
 * ViewModel for the Whiteboard Workout screen
 * Manages workout state, timer, and workout controller
 */
class WhiteboardWorkoutViewModel internal constructor(
    val workoutTimerHolder: WorkoutTimerHolder,
    val appSharedPreferences: AppSharedPreferences,
    internal val clearLocalWorkoutSessionUseCase: ClearLocalWorkoutSessionUseCase,
    internal val updateWorkoutSessionDurationUseCase: UpdateWorkoutSessionDurationUseCase,
    val getWorkoutAndSessionResultByIdUseCase: GetWorkoutAndSessionResultByIdUseCase,
    val analyticsTracker: ActivityAnalytics,
    val updatePerformedExercisesUseCase: UpdatePerformedExercisesUseCase,
    workoutDependencies: WorkoutDependencies,
    val wearWorkoutNotifier: WorkoutNotifier,
    val wearableManager: WearableConnectionManager,
    savedStateHandle: SavedStateHandle,
    internal val addWorkoutSessionHealthDataUseCase: AddWorkoutSessionHealthDataUseCase,
    internal val goSessionDao: GoSessionDao,
    private val sessionApi: ComputerVisionSessionApi,
) : BaseStateViewModel<WhiteboardWorkoutUiState>() {

    var workoutStarted: Boolean = false
    var syncJob: Job? = null

    /** The workout on the paired wearable, started with a planned workout and ended with it. */
    var wearableWorkoutJob: Job? = null

    val exercises = mutableListOf<Exercise2>()

    /** A DPT member's Go session exercises, in the order they play. */
    val goSessionExercises = mutableListOf<GoSessionExerciseEntity>()

    override val uiState: WhiteboardWorkoutUiState get() = WhiteboardWorkoutUiState()

    /**
     * A missing argument becomes "", which is still passed to the session handler and the sync.
     */
    val whiteboardInfoId: String = savedStateHandle.get<String>("whiteboard_info_id") ?: ""

    val workoutController: ExercisePlayerImpl = workoutDependencies.lazyInitializer

    val exitDialogState = DialogState()
    val resumeDialogState = DialogState()

    /** The finish confirmation that the finish button opens. */
    val finishDialogState = DialogState()

    init {
        // The route's session id, group and type, before the flows below copy their fields over it.
        updateState {
            copy(
                sessionId = whiteboardInfoId,
                sessionGroup = savedStateHandle.get<String>("whiteboard_info_group").orEmpty().trim(),
                sessionType = savedStateHandle.get<String>("whiteboard_info_session_type").orEmpty().trim(),
                isLoadingWorkout = true,
            )
        }

        viewModelScope.launch {
            // The lambda reads values by position, so the indices must match the order of the
            // flows listed here: 0 exercise state, 1 running, 2 current index, 3 remaining rest, 4
            // remaining play, 5 finished.
            combine<Any?, WhiteboardWorkoutUiState>(
                workoutController.exerciseState,
                workoutController.isRunning,
                workoutController.currentIndex,
                workoutController.restDurationMillis,
                workoutController.playDurationMillis,
                workoutController.isFinished,
            ) { values ->
                val exerciseState = values[0] as ExerciseState?
                val remaining = if (exerciseState == ExerciseState.REST) values[3] as Long else values[4] as Long
                WhiteboardWorkoutUiState(
                    currentState = exerciseState,
                    isWorkoutRunning = values[1] as Boolean,
                    current = values[2] as Int,
                    remainingSeconds = ((remaining + 999) / 1000).toInt(),
                    ended = values[5] as Boolean,
                )
            }.collectLatest { newState ->
                updateState {
                    // Copies onto the current state rather than replacing it with newState, whose
                    // other fields are defaults; replacing it would wipe the session ids, dialog
                    // and countdown flags.
                    copy(
                        currentState = newState.currentState,
                        isWorkoutRunning = newState.isWorkoutRunning,
                        current = newState.current,
                        remainingSeconds = newState.remainingSeconds,
                        ended = newState.ended,
                    )
                }
            }
        }
        viewModelScope.launch {
            // Every true emission calls checkMinimumDuration.
            workoutController.isFinished.collect { isFinished ->
                if (isFinished && workoutStarted) {
                    checkMinimumDuration()
                }
            }
        }

        viewModelScope.launch {
            // A DPT member plays her Go session; the other units their workout.
            if (appSharedPreferences.isDptOrDptGo()) {
                loadSessionExercises(workoutController, workoutDependencies.mediaHelper)
            } else {
                loadWorkoutDetails(workoutController)
            }
        }
    }

    /**
     * Stores the session duration and navigates to the workout complete route
     */
    suspend fun saveWorkoutCompletion() {
        val currentState = state.value
        // Stores the elapsed time in milliseconds before navigating away.
        updateWorkoutSessionDurationUseCase.updateDuration(currentState.sessionId, workoutController.elapsedMillis.value)
        trackWorkoutComplete(currentState.sessionId, currentState.activityId)
    }

    /**
     * Navigates to the workout complete route; empty segments are sent as a blank
     */
    fun trackWorkoutComplete(
        id: String? = state.value.sessionId,
        entityId: String? = state.value.activityId,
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
        updateState { copy(showCountdown = true) }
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

    /** Each second of the countdown shows its number. */
    fun onCountdownTick(value: Int) {
        updateState { copy(countdownValue = value) }
    }

    /** The countdown is over: the workout starts, or goes on after a pause. */
    fun onCountdownFinished() {
        updateState { copy(showCountdown = false, countdownValue = 3) }
        workoutStarted = true
        updateState { copy(isWorkoutStarted = true) }
        workoutController.resume()
    }

    /**
     * Get current workout duration in seconds
     */
    fun getElapsedSeconds(): Int {
        val milliseconds = workoutController.elapsedMillis.value
        // Integer division truncates, so 29_999 ms gives 29.
        return (milliseconds / 1000L).toInt()
    }

    /**
     * Finishes the workout, telling whether it reached the minimum duration (30 seconds)
     */
    fun checkMinimumDuration() {
        val timeInMilliseconds = workoutController.elapsedMillis.value
        // Uses the same 30 second threshold as the session sync.
        val hasMinimumDuration = timeInMilliseconds >= 30_000
        viewModelScope.launch {
            FinishWorkoutCoroutine(this@WhiteboardWorkoutViewModel, hasMinimumDuration).invoke()
        }
        viewModelScope.launch {
            stopWearableWorkout(hasMinimumDuration)
            wearableWorkoutJob?.cancel()
        }
    }

    /**
     * Plays the workout on the paired wearable while it runs. Only successful results carrying WorkoutData are stored
     * as the session's health data; any other state from the notifier is ignored.
     */
    suspend fun startWearableWorkout() {
        wearWorkoutNotifier.startWorkout().collect { result ->
            if (result is Result2.Success && result.data is WorkoutEvent.WorkoutData) {
                val data = result.data as WorkoutEvent.WorkoutData
                addWorkoutSessionHealthDataUseCase.addHealthData(state.value.sessionId, data.calories, data.heartRate, data.dataSource)
            }
        }
    }

    /**
     * Sends the result of a DPT session's exercise that ended (POST thrive/v1/computer-vision/sessions/{session_id}/
     * exercises/{session_exercise_id}), in the session begun with its first exercise: played, its repetitions count as
     * done; skipped, none. The send finishes even when the workout closes meanwhile; a failed one is not retried.
     */
    suspend fun syncDptExerciseData(exercise: GoSessionExerciseEntity, entry: ExerciseHistoryEntry) {
        val state = state.value
        val done = if (entry.skipped) 0 else exercise.reps
        val body = CvSessionExerciseResultRequestBody(
            UUID.randomUUID().toString(), exercise.order, entry.durationInSeconds, exercise.reps, exercise.series,
            exercise.prescribedSeries, workoutController.historyList.value.first().startAt.time / 1000,
            goSessionExercises.indexOf(exercise), goSessionExercises.size, 0, done, 0, state.sessionGroup, "", "", null,
            false, done, 0, state.sessionType == "default_session", 0.0, getElapsedSeconds(), emptyList(), emptyList(),
        )
        withContext(NonCancellable) {
            runCatching { sessionApi.submitExerciseResult(exercise.sessionId, exercise.sessionExerciseId, body) }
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

    /** Shows or hides the controls over the exercise. */
    fun updateOverlayVisibility(visible: Boolean) {
        updateState { copy(showOverlay = visible, interactionCount = interactionCount + 1) }
    }

    fun onPauseClick() {
        workoutController.pause()
    }

    /** After a pause the workout goes on after the 3 second countdown. */
    fun onResumeClick() {
        startCountdown(resume = true)
    }

    fun onMuteVoiceClick() {
        updateState { copy(isVoiceMute = !isVoiceMute) }
    }

    fun onMuteMusicClick() {
        updateState { copy(isMusicMute = !isMusicMute) }
    }

    /** Skips the rest of the current exercise (or its rest) and goes on with the next one. */
    fun nextExercise() {
        workoutController.moveToNext()
    }

    /** Ends the rest before an exercise early. */
    fun skipRestBreak() {
        updateState { copy(skippedRestBreak = true) }
        workoutController.reset()
    }

    /** The finish button pauses the workout and asks whether to finish it. */
    fun onFinishClick() {
        workoutController.pause()
        finishDialogState.setVisible(true)
    }

    /** Finishing from the dialog ends the workout as its last exercise would. */
    fun onFinishWorkoutFromDialog() {
        finishDialogState.setVisible(false)
        checkMinimumDuration()
    }

    fun onCancelDialog() {
        finishDialogState.setVisible(false)
        startCountdown(resume = true)
    }

    /** The screen comes back: a workout paused by leaving it waits for resume. */
    fun onStart() {}

    /** The screen leaves (the app goes to the background): the workout pauses. */
    fun onStop() {
        workoutController.pause()
    }

    override fun onCleared() {
        super.onCleared()
        // The sync job is cancelled before the controller is released.
        syncJob?.cancel()
        workoutController.release()
    }
}
