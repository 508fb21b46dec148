/*
 * State reducer that sets a successful toast for the given planning week, copies playSound
 * through, and leaves all other fields unchanged.
 */
package move.home

import app.ui.components4.ToastDataConfig

class PlanStateUpdate(val planningWeek: Int, val playSound: Boolean) : (MoveHomeUiState) -> MoveHomeUiState {
    override fun invoke(state: MoveHomeUiState): MoveHomeUiState {
        return state.copy(toastData = ToastDataConfig(planningWeek, isSuccess = true, playSound = playSound))
    }
}
