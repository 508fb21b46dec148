/*
 * Backs a whiteboard workout screen by seeding the UI state from saved navigation arguments, then
 * mirroring the workout controller's and member preferences' flows into that state through
 * `updateState`. The controller comes from `deps`, and the member unit type decides whether a
 * sword-style or move-style session handler wraps it. Starting a round stores a `WorkoutTimer` in
 * the shared `timerHolder`, whose tick and finish callbacks are given this ViewModel. Exercise
 * timing is derived from the controller's start and last-event times and sent through
 * `exerciseSync`. Every state change copies the current state, so fields not named in a copy keep
 * their values.
 */
package com.talratix.guarda.workout.ui.workout

import sync.ExerciseSync
import androidx.camera.camera2.internal.h
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.guarda.storage.sharedpreferences.MemberUnitType
import com.talratix.guarda.workout.logic.ExerciseState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import navigation.AcademyNavigation
import controller.WorkoutController
import controller.WorkoutControllerMove
import controller.WorkoutControllerSword
import base.BaseViewModel
import uistate.UiState
import app.preferences2.MemberPreferences as AppSharedPreferences
import qa.QaLocalStorage
import repository.ExerciseRepository
import repository.ResultRepository
import repository.SessionRepository
import repository.WorkoutRepository
import results.ResultsStore
import whiteboard.FinishCallback
import whiteboard.TickCallback
import whiteboard.WhiteboardState
import whiteboard.WorkoutDependencies
import whiteboard.WorkoutTimer
import whiteboard.WorkoutTimerHolder
import dialog.DialogState
import session.MoveSessionHandler
import session.SessionHandler
import session.SwordSessionHandler
import notifier.WearNotifierFactory
import wearsync.WearSyncer
import wear.WearEventSource
import wear.WearWorkoutSync

class WhiteboardWorkoutViewModel(
    private val timerHolder: WorkoutTimerHolder,
    private val appSharedPreferences: AppSharedPreferences,
    qaLocalStorage: QaLocalStorage,
    private val wearNotifierFactory: WearNotifierFactory,
    private val wearSyncer: WearSyncer,
    private val exerciseSync: ExerciseSync,
    private val workoutRepository: WorkoutRepository,
    private val resultRepository: ResultRepository,
    private val sessionRepository: SessionRepository,
    private val exerciseRepository: ExerciseRepository,
    private val resultsStore: ResultsStore,
    deps: WorkoutDependencies,
    savedStateHandle: SavedStateHandle,
    wearEventSource: WearEventSource,
    wearWorkoutSync: WearWorkoutSync
) : BaseViewModel<UiState>() {

    private val controller: WorkoutController = deps.controllerLazy.value
    /**
     * DPT and DPT_GO units get a sword handler and every other unit a move handler; each branch
     * casts the controller, so a controller of the other kind throws ClassCastException while the
     * ViewModel is built.
     */
    private val sessionHandler: SessionHandler = run {
        val unitType = deps.memberInfo.unitType()
        if (unitType == MemberUnitType.DPT.value || unitType == MemberUnitType.DPT_GO.value) {
            SwordSessionHandler(deps.controllerLazy.value as WorkoutControllerSword)
        } else {
            MoveSessionHandler(
                controller = deps.controllerLazy.value as WorkoutControllerMove,
                exerciseSource = deps.exerciseSource,
                exerciseId = savedStateHandle.get<String>("whiteboard_info_id") ?: "",
                resultsStore = deps.resultStore
            )
        }
    }

    private val exercises = mutableListOf<GoSessionExerciseEntity>()

    private val exitDialog = DialogState()
    private val restartDialog = DialogState()
    var isWorkoutFinished = false

    override fun initialState() = WhiteboardState()

    init {
        // A missing id or group argument becomes an empty string, so `infoId` and `infoGroup` are
        // never null in the state.
        val infoId = savedStateHandle.get<String?>("whiteboard_info_id") ?: ""
        updateState(
            state.value.copy(
                infoId = infoId,
                infoGroup = savedStateHandle.get<String?>("whiteboard_info_group") ?: ""
            )
        )
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        viewModelScope.launch {
            // Mirrors the controller and preference flows into the UI state
            combine(
                controller.exerciseState(),
                controller.isStarted(),
                controller.setIndex(),
                controller.setCount(),
                controller.isPaused(),
                appSharedPreferences.isMetric,
                appSharedPreferences.isWearConnected
            ) { values ->
                WhiteboardState(
                    controllerState = values[0] as ExerciseState,
                    isStarted = values[1] as Boolean,
                    isMetric = values[5] as Boolean,
                    isWearConnected = values[6] as Boolean,
                    isPaused = values[4] as Boolean,
                    setIndex = values[2] as Int,
                    setCount = values[3] as Int
                )
            }.h { state ->
                val current = this@WhiteboardWorkoutViewModel.state.value
                val unitType = appSharedPreferences.clearCysaRex()
                // Copying from the current state keeps `infoId`, `infoGroup`, the round and dialog
                // fields; `isMoveUnit` repeats the same DPT/DPT_GO test used to pick the session
                // handler.
                updateState(
                    current.copy(
                        controllerState = state.controllerState,
                        isStarted = state.isStarted,
                        isMetric = state.isMetric,
                        isMoveWorkout = controller !is WorkoutControllerSword,
                        isWearConnected = state.isWearConnected,
                        isMoveUnit = !(unitType == MemberUnitType.DPT.value || unitType == MemberUnitType.DPT_GO.value),
                        setIndex = state.setIndex,
                        setCount = state.setCount,
                    )
                )
            }
        }
        viewModelScope.launch {
            // Every `true` emission re-runs the time check, so pausing several times checks
            // several times.
            controller.isPaused().collect { isPaused ->
                if (isPaused) {
                    checkWorkoutTime()
                }
            }
        }
        // A move controller starts its workout, while a sword controller is marked ended at once
        // and then handed to the completed-workout flow; any other controller starts neither.
        if (controller is WorkoutControllerMove) {
            viewModelScope.launch { startMoveWorkout(wearWorkoutSync, wearEventSource, controller) }
        } else if (controller is WorkoutControllerSword) {
            updateState(state.value.copy(isWorkoutEnded = true))
            viewModelScope.launch { startCompletedWorkout(controller, wearEventSource) }
        }
        viewModelScope.launch { observeWorkoutEvents() }
    }

    fun trackWorkoutComplete(infoId: String?, infoGroup: String?) {
        // Builds the navigation source path: infoId "12" with infoGroup "" gives
        // "workout_complete/12/ ", and a null argument adds no segment.
        val builder = StringBuilder("workout_complete")
        infoId?.let { id ->
            builder.append(if (id.isEmpty()) "/ " else "/$id")
        }
        infoGroup?.let { group ->
            builder.append(if (group.isEmpty()) "/ " else "/$group")
        }
        navigateTo(AcademyNavigation.WorkoutComplete(source = builder.toString()))
    }

    fun elapsedSeconds(): Int {
        // Integer division truncates, so 65_400 ms gives 65.
        return (controller.elapsedMillis().value / 1000).toInt()
    }

    fun syncCurrentExerciseResult() {
        // The index is read before launching, so the coroutine uses the exercise that was current
        // at call time.
        val index = controller.currentIndex().value.toInt()
        viewModelScope.launch {
            val exercise = exercises[index]
            syncExerciseData(
                exerciseId = exercise.exerciseId,
                sets = exercise.sets,
                reps = exercise.reps,
                weight = exercise.weight,
                rest = exercise.rest,
                totalSets = exercise.totalSets,
                flag = false
            )
        }
    }

    /**
     * Times are in seconds: now 1000, lastEventTime 940 and startTime 700 give elapsedCurrent 60
     * and elapsedTotal 300. With `flag` set, or lastEventTime still 0, elapsedCurrent is 0.
     */
    fun syncExerciseData(
        exerciseId: Int, sets: Int, reps: Int, weight: Int, rest: Int, totalSets: Int, flag: Boolean
    ) {
        val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val startTime = controller.lastEventTime().value
        val initStartTime = controller.startTime().value

        val elapsedTotal = currentTimeInSeconds - initStartTime
        val elapsedCurrent = if (flag || startTime == 0L) 0L else currentTimeInSeconds - startTime
        viewModelScope.launch {
            // The group id is read when the coroutine runs, not when the method is called.
            val groupId = state.value.infoGroup
            exerciseSync.syncExercise(
                exerciseId, sets, initStartTime, groupId, reps, exercises.size,
                weight, rest, totalSets, elapsedCurrent.toInt(), elapsedTotal.toInt()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The controller is released only here, once the ViewModel is cleared.
        controller.release()
    }

    // The tick callback counts down from 3 while the timer runs
    fun startTimer(millis: Long = 3000L, restart: Boolean = false) {
        // The count lives in an `IntRef` so `TickCallback` can lower it in place across ticks.
        val remainingTime = Ref.IntRef().apply { element = 3 }
        updateState(state.value.copy(isRestart = restart))
        setTimerRunning(true)
        // Passing false means the round advances unless a restart or exit dialog is showing.
        advanceRound(false)
        val mTickCallback = TickCallback(this, remainingTime)
        val mFinishCallback = FinishCallback(this)
        val timer = WorkoutTimer(
            totalTime = millis,
            tickCallback = mTickCallback,
            finishCallback = mFinishCallback
        )
        // The holder gets the timer before `start`, so the running timer can be reached through
        // the holder.
        timerHolder.timer = timer
        timer.start()
    }

    fun checkWorkoutTime() {
        val elapsedMillis = controller.elapsedMillis().value
        // The threshold is inclusive: 29_999 ms gives false and 30_000 ms gives true. The two
        // handlers run in separate coroutines, so neither waits for the other.
        val warning = elapsedMillis >= 30_000L
        viewModelScope.launch { handleWarning(warning) }
        viewModelScope.launch { handleTimeout(warning) }
    }

    fun setTimerRunning(running: Boolean) {
        updateState(state.value.copy(isTimerRunning = running))
    }

    fun incrementRound() {
        val state = state.value
        updateState(state.value.copy(currentRound = state.currentRound + 1))
    }

    // Skipped while a dialog is shown or when the flag is already set
    fun advanceRound(keepCurrent : Boolean){
        // A visible restart or exit dialog blocks the advance regardless of `keepCurrent`.
        val showDialog = restartDialog.visible.value || exitDialog.visible.value
        val state = state.value
        // The advance is skipped only when both the argument and the stored flag are true; any
        // other combination stores the new flag and adds one to the round.
        if (!keepCurrent || !state.keepCurrent) {
            if (!showDialog) {
                updateState(state.value.copy(keepCurrent = keepCurrent, currentRound = state.currentRound + 1))
            }
        }
    }

    companion object {
        /**
         * Reads the id and group from `uiState` and passes them to `trackWorkoutComplete`, so the
         * route matches the arguments saved at construction.
         */
        fun navigateToComplete(model: WhiteboardWorkoutViewModel) {
            val state = model.uiState.value
            model.trackWorkoutComplete(state.infoId, state.infoGroup)
        }
    }
}
