/*
 * Supplies two lambda factories: one maps StreakDetails onto a copied streak UI state, the other
 * clears an error flag on a text field.
 */
package app.metrics2

import app.move.progress.MoveStreaksDetailUiState
import app.streaks.StreakState
import app.streaks.model.StreakDetails
import app.ui.textfields.EmailTextFieldState
import com.talratix.guarda.domain.streaks.StreakStatus

fun updateIfStateChanged(streakDetails: StreakDetails): MoveStreaksDetailUiState.() -> MoveStreaksDetailUiState = {
    streakDetails.let {
        // A null currentStreak becomes 0, so ACTIVE with no count gives Active(0). Any status
        // beyond the four listed also falls back to Locked.
        val streakState = when (it.currentStatus) {
            StreakStatus.ACTIVE -> {
                StreakState.Active(it.currentStreak ?: 0)
            }

            StreakStatus.PENDING -> {
                StreakState.Pending(it.currentStreak ?: 0)
            }

            StreakStatus.LOST -> {
                StreakState.Lost
            }

            StreakStatus.LOCKED -> {
                StreakState.Locked
            }

            else -> StreakState.Locked
        }
        // Only these four fields are replaced; everything else carries over from the receiver
        // state. Null numbers become 0 and null badges become an empty list.
        copy(
            currentStreakState = streakState,
            highestStreak = it.highestStreak ?: 0,
            reward = it.nextReward ?: 0,
            badges = it.badges.orEmpty()
        )
    }
}

/**
 * The callback clears the error only when it receives true; false leaves any error in place.
 */
fun clearErrorOnChange(passwordState: EmailTextFieldState): (Boolean) -> Unit =
    { isPasswordEmpty ->
        if (isPasswordEmpty) {
            passwordState.clearError()
        }
    }
