/*
 * Combines the timer manager's state and duration flows into the view model's state and, the first
 * time the duration reaches the session objective, completes the session. With an audio option set
 * the session is stopped; otherwise it is marked done and both wearDevice and the local vibrator
 * vibrate.
 */
package app.timer.ui

import android.os.VibrationEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal suspend fun TimerSessionViewModel.setupTimerStateFlow() {
  // combine emits only after both flows have emitted once, and collectLatest cancels a
  // still-running block when a newer value arrives.
  combine(
    timerManager.timerState,
    timerManager.timerDurationInMillis,
  ) { sessionState, duration ->
    TimerSessionUiState(
      sessionDurationInMillis = duration,
      timerState = sessionState,
    )
  }.collectLatest { sessionUiState ->
    state.value =
      state.value.copy(
        sessionDurationInMillis = sessionUiState.sessionDurationInMillis,
        timerState = sessionUiState.timerState,
      )

    // Completes the session once, when the objective duration is reached.
    if (sessionUiState.sessionDurationInMillis >= state.value.sessionObjectiveInMillis) {
      if (!isSessionCompleted) {
        isSessionCompleted = true
        if (state.value.audioOption != null) {
          stopSession()
        } else {
          markSessionAsDone()
          // Launched in viewModelScope so this call is not cancelled with the collector's block
          // and does not delay the local vibration.
          viewModelScope.launch {
            vibrateDevices()
          }

          // Without amplitude control, the older duration-only call gives the same 200 ms pulse.
          if (vibrator.hasAmplitudeControl()) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
          } else {
            vibrator.vibrate(200)
          }
        }
      }
    }
  }
}
