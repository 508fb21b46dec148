/*
 * Does the same two steps as RoutineSelectionHandler, but for the enabled switch:
 * NotificationToggleUpdate changes the state first, and then RoutinesUpdateCoroutine is launched.
 */
package app.routines.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RoutineToggleHandler(private val receiver: SetupViewModel) :
    (Int, Boolean) -> Unit {
    override fun invoke(index: Int, enabled: Boolean) {
        receiver.updateState(NotificationToggleUpdate(index = index, enabled = enabled))
        receiver.viewModelScope.launch(block = RoutinesUpdateCoroutine(receiver))
    }
}
