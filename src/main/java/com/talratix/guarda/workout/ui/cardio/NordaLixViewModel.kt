/*
 * Drives a cardio workout screen. It loads the workout and its session by the id saved in the
 * navigation arguments, puts the title, icon and goal time into the UI state, and then starts the
 * timer through the binding. A second collector keeps elapsed time, timer state and watch
 * connection in the same state object. When the user leaves, the timer service is stopped and
 * unbound. The session is then either cleared or has its duration saved before the screen
 * navigates away, depending on whether 30 seconds have elapsed.
 */
package com.talratix.guarda.workout.ui.cardio

import android.app.Service
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import com.talratix.guarda.R
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.wearable.common.ConnectionState
import com.talratix.guarda.workout.logic.cardio.NordaLixBinding

import dialog.DialogState
import app.navigation18.NavDirection
import app.navigation18.PageTransition

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import app.ext.collectLatestSuccess as collectSuccess
import app.ext.catchErrors as onError
import resultflow.onLoading

import state.CardioWorkoutUiState

import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.GetWorkoutAndSessionResultByIdUseCase
import app.workout5.UpdateWorkoutSessionDurationUseCase

import wear.WearableConnection

internal class NordaLixViewModel(
    private val binding: NordaLixBinding,
    private val cardioInfoSource: GetWorkoutAndSessionResultByIdUseCase,
    private val updateWorkoutSessionDurationUseCase: UpdateWorkoutSessionDurationUseCase,
    private val clearLocalWorkoutSessionUseCase: ClearLocalWorkoutSessionUseCase,
    private val wear: WearableConnection,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CardioWorkoutUiState>() {

    private val errorState = DialogState()

    private val cardioInfoId: String = savedStateHandle.get<String>("cardio_info_id") ?: ""

    /**
     * Deep link to the submit screen for this workout id; following it also closes the current
     * activity.
     */
    private val submitArgs = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_workout_submit,
        paths = listOf(cardioInfoId),
        toCloseActivity = true,
        animationType = PageTransition.SlideInFromRightFadedTransition
    )

    init {
        viewModelScope.launch {
            // Loading emissions change only isLoading. Each success result pairs the workout info
            // (first) with its session (second).
            cardioInfoSource(cardioInfoId)
                .onError { }
                .onLoading { isLoading ->
                    setState(state.value.copy(isLoading = isLoading))
                }
                .collectSuccess { result ->
                    val info = result.first
                    // This local name shadows the state property, so the start call below reads
                    // the newly set goal through the qualified this.
                    val state = state.value
                    val title = info.name
                    // The goal is stored in minutes and converted to milliseconds, so a 25-minute
                    // workout gives a goal of 1,500,000 ms.
                    setState(
                        state.copy(
                            isLoading = false,
                            goalMillis = TimeUnit.MINUTES.toMillis(info.approxTimeInMin.toLong()),
                            iconRes = info.focus.drawableRes,
                            title = title
                        )
                    )
                    // The workout's timer starts once its goal and name are known.
                    binding.start(this@NordaLixViewModel.state.value.goalMillis, title, if (result.second.isUnplanned) SessionSource.UNPLANNED else SessionSource.PRESCRIBED, cardioInfoId)
                }
        }

        viewModelScope.launch {
            // combine emits only after each of the three flows has emitted once, then again on any
            // change. Only these three fields are copied, so the loaded title, icon and goal are
            // kept.
            combine(
                binding.timerState,
                binding.elapsed,
                wear.connectionState
            ) { timerState, elapsed, connectionState ->
                CardioWorkoutUiState(
                    isConnected = connectionState == ConnectionState.CONNECTED,
                    elapsedMillis = elapsed,
                    timerState = timerState
                )
            }.collectLatest { update ->
                setState(
                    state.value.copy(
                        isConnected = update.isConnected,
                        elapsedMillis = update.elapsedMillis,
                        timerState = update.timerState
                    )
                )
            }
        }
    }

    override fun initialState(): CardioWorkoutUiState = CardioWorkoutUiState()

    /**
     * Example: at 29,999 ms elapsed, nothing is saved and the local session is cleared. At 30,000
     * ms, the service saves the workout and the duration is stored.
     */
    fun onLeaveWorkout() {
        // Workouts shorter than 30 seconds are not saved
        val shouldSaveWorkout = state.value.elapsedMillis >= TimeUnit.SECONDS.toMillis(30)

        // Clean up the timer service
        binding.serviceFlow.value?.let { service ->
            service.scope.launch {
                // Launched on the service's own scope rather than viewModelScope, so the save is
                // not tied to this ViewModel's lifetime.
                service.saveWorkoutOnStop(shouldSaveData = shouldSaveWorkout)
            }
            // Drops the foreground status and removes its notification before the other workout
            // notifications are cancelled.
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            val notificationManager = service.nordaLixNotificationManager.notificationManagerCompat
            // Workout notification ids
            notificationManager.cancel(10)
            notificationManager.cancel(20)
            service.stopSelf()
        }
        // Unbinding runs even when serviceFlow holds no service.
        binding.context.unbindService(binding.connection)

        viewModelScope.launch {
            // Same 30-second threshold as shouldSaveWorkout, checked again against the current
            // state.
            if (state.value.elapsedMillis < TimeUnit.SECONDS.toMillis(30)) {
                clearLocalWorkoutSessionUseCase.clearSession(cardioInfoId)
                navigateTo(NavDirection.FinishActivity)
            } else {
                updateWorkoutSessionDurationUseCase.updateDuration(cardioInfoId, state.value.elapsedMillis)
                navigateTo(submitArgs)
            }
        }
    }
}
