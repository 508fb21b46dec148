package com.talratix.guarda.workout.ui.cardio

import android.app.Service
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import com.talratix.guarda.R
import com.talratix.guarda.move.wearable.ConnectionState
import com.talratix.guarda.workout.logic.cardio.NordaLixBinding

import dialog.DialogState

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import navigation.Navigation
import navigation.PopBackTarget

import resultflow.collectSuccess
import resultflow.onError
import resultflow.onLoading

import state.CardioWorkoutUiState

import usecase.CancelCardioWorkout
import usecase.GetCardioInfo
import usecase.SaveCardioWorkout

import wearable.WearableConnection

class NordaLixViewModel(
    private val binding: NordaLixBinding,
    private val cardioInfoSource: GetCardioInfo,
    private val workoutSaver: SaveCardioWorkout,
    private val sessionClient: CancelCardioWorkout,
    private val wear: WearableConnection,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CardioWorkoutUiState>() {

    private val errorState = DialogState()

    private val cardioInfoId: String = savedStateHandle.get<String>("cardio_info_id") ?: ""

    /**
     * Passes cardioInfoId as the path argument and pops the current screen.
     */
    private val submitArgs = Navigation.DeeplinkConfig(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_workout_submit,
        pathArguments = listOf(cardioInfoId),
        supportRootNavigation = true,
        popBackFrom = PopBackTarget.Current
    )

    init {
        viewModelScope.launch {
            cardioInfoSource.get(cardioInfoId)
                .onError { }
                .onLoading { isLoading ->
                    updateState(viewModelState.value.copy(isLoading = isLoading))
                }
                .collectSuccess { result ->
                    val info = result.first
                    val state = viewModelState.value
                    val title = info.title
                    updateState(
                        state.copy(
                            isLoading = false,
                            goalMillis = TimeUnit.MINUTES.toMillis(info.durationMinutes),
                            iconRes = info.type.drawableRes,
                            title = title
                        )
                    )
                }
        }

        viewModelScope.launch {
            // combine emits only after the timer state, elapsed time and connection state have
            // each emitted at least once.
            combine(
                binding.timerState,
                binding.elapsed,
                wear.getConnectionState()
            ) { timerState, elapsed, connectionState ->
                CardioWorkoutUiState(
                    isConnected = connectionState == ConnectionState.CONNECTED,
                    elapsedMillis = elapsed,
                    timerState = timerState
                )
            }.collectLatest { update ->
                updateState(
                    viewModelState.value.copy(
                        isConnected = update.isConnected,
                        elapsedMillis = update.elapsedMillis,
                        timerState = update.timerState
                    )
                )
            }
        }
    }

    override fun initialState(): CardioWorkoutUiState = CardioWorkoutUiState()

    fun onLeaveWorkout() {
        // Workouts shorter than 30 seconds are not saved
        val shouldSaveWorkout = viewModelState.value.elapsedMillis >= TimeUnit.SECONDS.toMillis(30)

        // Clean up the timer service
        binding.serviceFlow.value?.let { service ->
            service.scope.launch {
                // Runs on the service's own scope rather than viewModelScope, so the save is not
                // tied to this view model.
                service.saveWorkoutOnStop(shouldSaveData = shouldSaveWorkout)
            }
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            val notificationManager = service.notifications().notificationManager
            // Workout notification ids
            notificationManager.cancel(10)
            notificationManager.cancel(20)
            service.stopSelf()
        }
        // Runs whether or not serviceFlow holds a service.
        binding.context.unbindService(binding.connection)

        viewModelScope.launch {
            // Re-checks the same 30-second threshold: 29,999 ms cancels the session and goes back,
            // while 30,000 ms saves the elapsed time and opens the submit deeplink.
            if (viewModelState.value.elapsedMillis < TimeUnit.SECONDS.toMillis(30)) {
                sessionClient.cancel(cardioInfoId)
                navigateTo(Navigation.Back)
            } else {
                workoutSaver.save(cardioInfoId, viewModelState.value.elapsedMillis)
                navigateTo(submitArgs)
            }
        }
    }
}
