package streaks4

import app.layout.RemappingEncoder
import app.streaks.StreakState

/**
 * Defaults to Locked, which StreakCountBadge renders as nothing.
 */
data class StreakStatusUiState(
    val currentState: StreakState = StreakState.Locked
) : RemappingEncoder()
