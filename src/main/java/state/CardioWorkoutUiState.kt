package state

import androidx.annotation.DrawableRes
import com.talratix.guarda.common.timer.TimerState

/** The cardio workout's screen: its title, icon and goal, the timer's state and elapsed time, the wearable connected or not. */
data class CardioWorkoutUiState(
    val isLoading: Boolean = false,
    val isConnected: Boolean = false,
    val elapsedMillis: Long = 0L,
    val timerState: TimerState = TimerState.IDLE,
    val goalMillis: Long = 0L,
    @DrawableRes val iconRes: Int = 0,
    val title: String = "",
)
