/*
 * Starts as Locked, so no badge is drawn until another state arrives.
 */
package streaks4

import uistate.UiState
import app.streaks.StreakState

data class StreakStatusUiState(
    val currentState: StreakState = StreakState.Locked
) : UiState()
