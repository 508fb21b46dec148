/*
 * A state transform that, for kind 0, copies RoutinesSettingsUiState with the routine at index
 * given the new alarm.
 */
package app.routines.ui

import app.routine.alarm.RoutineAlarm

// kind 0 replaces a routine's alarm (kind 1, the game's picker selection, stands in RoutineUpdateOtherJobs)
class RoutineUpdate private constructor(
    val kind: Int,
    val index: Int,
    val payload: Any?
) : (Any?) -> Any? {

    constructor(index: Int, payload: RoutineAlarm) : this(0, index, payload)

    /**
     * The public constructor always sets kind 0. Any other kind returns its argument as is, and an
     * index that matches no routine leaves the list unchanged.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val alarm = payload as RoutineAlarm
            val state = p1 as RoutinesSettingsUiState
            val routines = state.routines.mapIndexed { i, routine ->
                if (i == index) routine.copy(alarm = alarm) else routine
            }
            return state.copy(routines = routines)
        }
        return p1
    }
}
