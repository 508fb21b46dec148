package app.routines.ui

import app.game.VpGameUiState
import app.picker.PickerSelection
import app.routine.alarm.RoutineAlarm

// Kind 1 of the R8-merged RoutineUpdate, split off unchanged (kind 0 stays in RoutineUpdate); not built.
// kind 0 replaces a routine's alarm, kind 1 replaces the picker selection of a game state
class RoutineUpdateOtherJobs private constructor(
    val kind: Int,
    val index: Int,
    val payload: Any?
) : (Any?) -> Any? {

    constructor(payload: PickerSelection?, index: Int) : this(1, index, payload)

    /**
     * kind is fixed by the constructor used. Passing the other kind's state type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val alarm = payload as RoutineAlarm
            val state = p1 as RoutinesSettingsUiState
            // Only the matching index is replaced. An out-of-range index leaves the list unchanged
            // instead of throwing.
            val routines = state.routines.mapIndexed { i, routine ->
                if (i == index) routine.copy(alarm = alarm) else routine
            }
            return state.copy(routines = routines)
        }
        val selection = payload as PickerSelection?
        val state = p1 as VpGameUiState
        // A null selection yields id -1 and value -1.0 but keeps the given index.
        val id = selection?.id ?: -1
        val value = selection?.value ?: -1.0
        return state.copy(selection = PickerSelection(value, id, index))
    }
}
