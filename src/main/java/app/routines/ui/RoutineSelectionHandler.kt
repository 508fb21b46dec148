/*
 * Replaces the card's alarm in the view model state, then launches RoutinesUpdateCoroutine in the
 * view model scope once updateState returns.
 */
package app.routines.ui

import androidx.lifecycle.viewModelScope
import app.routine.alarm.RoutineAlarm
import kotlinx.coroutines.launch

class RoutineSelectionHandler(private val receiver: SetupViewModel) :
    (Int, RoutineAlarm) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, alarm: RoutineAlarm) {
        // The cast is unchecked; at runtime both function types are the same one-argument
        // function, and RoutineUpdate returns the updated state.
        receiver.updateState(RoutineUpdate(index, alarm) as RoutinesSettingsUiState.() -> RoutinesSettingsUiState)
        receiver.viewModelScope.launch(block = RoutinesUpdateCoroutine(receiver))
    }
}
