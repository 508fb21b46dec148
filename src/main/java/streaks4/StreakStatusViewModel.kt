/*
 * Turns streak preferences into the streak screen's UI state. Any emission from the three
 * preference flows re-runs the mapping, which picks a StreakState from the stored status and
 * writes it into state. Collection is tied to viewModelScope, so it ends when the view model is
 * cleared.
 */
package streaks4

import androidx.lifecycle.viewModelScope
import app.move.streak.StreakConditions
import app.navigation12.BaseStateViewModel
import app.preferences2.StreakPreferences
import app.streaks.StreakState
import com.talratix.guarda.domain.streaks.StreakStatus
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StreakStatusViewModel(
    streakPreference: StreakPreferences,
    streakConditions: StreakConditions
) : BaseStateViewModel<StreakStatusUiState>() {
    init {
        combine(
            streakPreference.streakEnabled.asFlow(),
            streakPreference.currentStreak.asFlow(),
            streakPreference.streakStore.asFlow()
        ) { _, currentPoints, status ->
            when {
                // The emitted streakEnabled value is ignored and only triggers a recompute. Access
                // is gated by streakConditions, which is checked first and so wins over any stored
                // status.
                !streakConditions.isStreakPreferenceEnabled() -> StreakState.Locked
                status == StreakStatus.COMPLETED -> StreakState.Active(currentPoints)
                status == StreakStatus.INCOMPLETE -> StreakState.Pending(currentPoints)
                status == StreakStatus.LOST -> StreakState.Lost
                else -> StreakState.Locked
            }
        }.onEach {
            // copy keeps the other fields of the current state and replaces only currentState.
            state.value = state.value.copy(currentState = it)
        }.launchIn(viewModelScope)
    }

    /**
     * A new default instance is built on every read.
     */
    override val uiState: StreakStatusUiState
        get() = StreakStatusUiState()
}
