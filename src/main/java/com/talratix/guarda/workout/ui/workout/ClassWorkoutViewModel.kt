/*
 * Runs a class workout screen: it loads the class, mirrors a preference, the watch connection
 * state and a series count into ClassWorkoutUiState, and records heart rate messages from the
 * watch while a timer runs. Every state change copies the current state cast to
 * ClassWorkoutUiState, which initialState supplies. The timer starts at construction, and pausing
 * or resuming stops or restarts it and forwards the change to the watch notifier. Finishing logs
 * the workout, then discards it and goes back if it ran under 30 seconds, or saves it and opens a
 * completion deeplink.
 */
package com.talratix.guarda.workout.ui.workout

import androidx.camera.camera2.internal.h2_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import analytics.WorkoutLogger

import base.BaseViewModel

import com.talratix.guarda.domain.Workout
import com.talratix.guarda.move.wearable.ConnectionState

import common.Result

import dialog.DialogState

import extensions.collectResult

import kotlin.math.max

import navigation.AcademyNavigation

import app.preferences2.MemberPreferences as AppSharedPreferences

import uistate.UiState

import timer.WorkoutTimer

import usecase.ClassRepository
import usecase.HeartRateRecorder
import usecase.SeriesCountFlow
import usecase.SessionRepository
import usecase.WorkoutFinisher
import usecase.WorkoutSaver

import wearconnection.WearConnection

import wearmessage.WearMessage

import wearnotifier.WearNotifier
import wearnotifier.WearNotifierFactory

import workoutui.ClassWorkoutUiState
import workoutui.WorkoutState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

public class ClassWorkoutViewModel(
    public val workoutState: WorkoutState,
    public val appSharedPreferences: AppSharedPreferences,
    public val classRepository: ClassRepository,
    public val workoutSaver: WorkoutSaver,
    public val workoutFinisher: WorkoutFinisher,
    public val heartRateRecorder: HeartRateRecorder,
    sessionRepository: SessionRepository,
    public val wearNotifierFactory: WearNotifierFactory,
    public val workoutLogger: WorkoutLogger,
    public val wear: WearConnection,
    public val workoutTimer: WorkoutTimer,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {

    /**
     * Falls back to an empty string when the key is absent, and that empty id is still passed to
     * the repositories and the deeplink.
     */
    public val classInfoId: String = savedStateHandle["class_info_id"] ?: ""

    public val loadingFlag: DialogState = DialogState()
    public val errorFlag: DialogState = DialogState()

    /**
     * Stays null until the heart rate coroutine creates it, so pause, resume or finish calls made
     * before then do nothing.
     */
    public var activeWorkout: WearNotifier? = null
    public var isRunning: Boolean = false

    init {
        viewModelScope.launch {
            classRepository.getClassInfo(classInfoId).collectResult { result ->
                setState(
                    (state.value as ClassWorkoutUiState).copy(workoutClass = result.a as Workout.Class),
                )
            }
        }

        viewModelScope.launch {
            // combine waits until each of the three flows has emitted once, then emits on any
            // change; collectLatest drops an unfinished handler when a newer value arrives.
            combine(
                appSharedPreferences.showWorkoutSummary,
                wear.getConnectionState(),
                h2_2.k(SeriesCountFlow(sessionRepository.dataSource.observeSession(classInfoId))),
            ) { workoutSummary, connectionState, totalSeries ->
                Triple(workoutSummary, connectionState, totalSeries)
            }.collectLatest {
                val (workoutSummary, connectionState, totalSeries) = it
                // A positive series count is shown as text, such as 3 giving "3"; zero or less
                // gives "-".
                setState(
                    (state.value as ClassWorkoutUiState).copy(
                        hasWorkoutSummary = workoutSummary,
                        isConnectedToMoveBand = connectionState == ConnectionState.CONNECTED,
                        previousSeries = if (totalSeries > 0) totalSeries.toString() else "-",
                    ),
                )
            }
        }

        // Heart rate readings sent by the watch are recorded for this class
        viewModelScope.launch {
            activeWorkout = wearNotifierFactory.create()
            // Collects for the life of viewModelScope; failed results and messages other than
            // heart rate are ignored.
            activeWorkout?.messages()?.collect { result ->
                if (result is Result.Success) {
                    val message = result.data
                    if (message is WearMessage.HeartRate) {
                        heartRateRecorder.record(classInfoId, message.heartRate, message.measuredAt)
                    }
                }
            }
        }

        // The launches above do not block, so the timer starts as soon as the view model is built.
        workoutTimer.start()
    }

    override fun initialState(): UiState = ClassWorkoutUiState()

    /**
     * One second is taken off and the result floored at zero before whole seconds are cut off:
     * 2500 ms gives 1500 ms, so 1; anything under 2000 ms gives 0.
     */
    public fun getElapsedSeconds(): Int = (max(workoutTimer.elapsedMillis - 1000L, 0L) / 1000L).toInt()

    public fun incrementCount() {
        val state = state.value as ClassWorkoutUiState
        setState(state.copy(count = state.count + 1))
    }

    public fun onFinishWorkout() {
        workoutLogger.logWorkoutFinished(
            getElapsedSeconds(),
            (state.value as ClassWorkoutUiState).workoutName,
            null,
            null,
            null,
            null,
        )

        // Uses the same one-second offset as the save check below, so 31000 ms elapsed passes and
        // 30500 ms does not.
        val isLongEnough = max(workoutTimer.elapsedMillis - 1000L, 0L) >= 30000L
        viewModelScope.launch {
            activeWorkout?.finish(isLongEnough)
        }

        // Runs in a coroutine of its own, so it does not wait for the watch to finish.
        viewModelScope.launch {
            val elapsedMillis = max(workoutTimer.elapsedMillis - 1000L, 0L)

            if (elapsedMillis < 30000L) {
                // Workouts shorter than 30 seconds are not saved
                workoutFinisher.discardWorkout(classInfoId)

                sendEvent(AcademyNavigation.Back)

                return@launch
            }

            workoutSaver.save(classInfoId, max(workoutTimer.elapsedMillis - 1000L, 0L))

            // With id "abc" the path is "workout_complete/abc/ "; with an empty id it is
            // "workout_complete/ / ".
            sendEvent(
                AcademyNavigation.Deeplink(
                    path = buildString {
                        append("workout_complete")
                        if (classInfoId.isEmpty()) {
                            append("/ ")
                        } else {
                            append("/$classInfoId")
                        }
                        append("/ ")
                    },
                ),
            )
        }
    }

    /**
     * Changes only the UI flag; the timer and watch are untouched, unlike updateIsWorkoutRunning.
     */
    public fun setIsPaused(isPaused: Boolean) {
        setState((state.value as ClassWorkoutUiState).copy(isPause = isPaused))
    }

    /**
     * The watch is told in its own coroutine, while the timer and the UI state change at once.
     */
    public fun updateIsWorkoutRunning(isRunning: Boolean) {
        if (isRunning) {
            workoutTimer.isPaused = false
            workoutTimer.start()
            viewModelScope.launch {
                activeWorkout?.resume()
            }
        } else {
            workoutTimer.isPaused = true
            workoutTimer.cancel()
            viewModelScope.launch {
                activeWorkout?.pause()
            }
        }

        setState((state.value as ClassWorkoutUiState).copy(isWorkoutRunning = isRunning))
    }

    public fun updateIsOverlayVisible(isVisible: Boolean) {
        val state = state.value as ClassWorkoutUiState
        // A show request is dropped while the overlay is already visible; a hide request is
        // dropped only while a dialog shows.
        val overlayVisibleState = isVisible && state.isOverlayVisible
        val isDialogVisible = errorFlag.isVisible.value || loadingFlag.isVisible.value

        // Nothing changes while the overlay is already shown or a dialog is visible
        if (overlayVisibleState || isDialogVisible) return

        // Each accepted call also raises count by one, as incrementCount does.
        setState(
            state.copy(
                isOverlayVisible = isVisible,
                count = state.count + 1,
            ),
        )
    }
}
