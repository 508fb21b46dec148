/*
 * Holds the unplanned workout screen's values as one immutable state, replaced by copies as the
 * timer or wearable connection changes.
 */
package unplanned.workout

import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.domain.ActivityType
import uistate.UiState

/**
 * isWearableSupportedConnected is null when the wearable cannot run this workout; a
 * workoutDurationInMillis under 30000 leaves without saving.
 */
data class UnplannedWorkoutUiState(
    val activityType: ActivityType? = null,
    val workoutId: String = "",
    val isWearableSupportedConnected: Boolean? = false,
    val workoutDurationInMillis: Long = 0L,
    val countDownDurationInSeconds: Int = 0,
    val timerState: TimerState = TimerState.IDLE,
    val heartRate: Int = 0
) : UiState()
