/*
 * Immutable snapshot of the timer session screen; every field has a default, so an empty instance
 * means idle, not loading, unmuted, no audio and zero durations.
 */
package app.timer.ui

import app.activity3.AudioOption
import app.metric.Metric
import com.talratix.guarda.common.timer.TimerState
import uistate.UiState

data class TimerSessionUiState(
    val isLoading: Boolean = false,
    val isToShowBottomSheet: Boolean = false,
    val sessionDurationInMillis: Long = 0L,
    val sessionObjectiveInMillis: Long = 0L,
    val sessionImageUrl: String = "",
    val sessionName: String = "",
    val timerState: TimerState = TimerState.IDLE,
    val metricCard: Metric<*>? = null,
    val audioOption: AudioOption.WithAudio? = null,
    val isMuted: Boolean = false
) : UiState()
