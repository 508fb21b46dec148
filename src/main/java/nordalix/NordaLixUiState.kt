/*
 * Holds the screen state of a running workout: timer, duration, objective, heart rate and
 * progress, plus the workout's name, focus and session. The secondary constructor builds a
 * non-loading state with cardio focus, an empty name and key, zero objective and progress, and no
 * session. Callers set only connection, duration, countdown, timer state and heart rate.
 */
package nordalix

import androidx.annotation.DrawableRes
import app.workout4.WorkoutSession
import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.workout.R
import uistate.UiState

data class NordaLixUiState(
    val isLoading: Boolean,
    val isWearableSupportedConnected: Boolean?,
    val workoutDurationInMillis: Long,
    val workoutObjectiveInMillis: Long,
    val countDownDurationInSeconds: Int,
    @DrawableRes val workoutFocusDrawable: Int,
    val workoutName: String,
    val workoutFocus: Focus,
    val workoutKey: String,
    val timerState: TimerState,
    val isUnplanned: Boolean,
    val heartRate: Int,
    val progressToTarget: Float,
    val workoutSession: WorkoutSession?
) : UiState() {

    constructor(
        isWearableSupportedConnected: Boolean? = false,
        workoutDurationInMillis: Long = 0L,
        countDownDurationInSeconds: Int = 0,
        timerState: TimerState = TimerState.IDLE,
        heartRate: Int = 0
    ) : this(
        isLoading = false,
        isWearableSupportedConnected = isWearableSupportedConnected,
        workoutDurationInMillis = workoutDurationInMillis,
        workoutObjectiveInMillis = 0L,
        countDownDurationInSeconds = countDownDurationInSeconds,
        workoutFocusDrawable = R.drawable.ic_training_module,
        workoutName = "",
        workoutFocus = Focus.CARDIO,
        workoutKey = "",
        timerState = timerState,
        isUnplanned = false,
        heartRate = heartRate,
        progressToTarget = 0.0f,
        workoutSession = null
    )

    /**
     * Computed once each time the object is constructed, and copy() reruns it. As a body property
     * it is left out of equals, hashCode and toString. A null session gives null here, so the flag
     * is false.
     */
    val hasSessionName: Boolean = !workoutSession?.editReason.isNullOrBlank()
}
