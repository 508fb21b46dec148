/*
 * Acts as a state reducer. It replaces the alarm of the routine at one list position and returns a
 * new state, leaving every other routine and field unchanged. An index outside the list matches no
 * routine, so nothing changes.
 */
package routines.ui

import app.routine.alarm.RoutineAlarm

class SetRoutineAlarm(
    val index: Int,
    val alarm: RoutineAlarm
) : (RoutinesUiState) -> RoutinesUiState {

    override fun invoke(currentState: RoutinesUiState): RoutinesUiState {
        val updatedRoutines = currentState.routines.mapIndexed { routineIndex, routine ->
            if (routineIndex == index) {
                routine.copy(
                    alarm = alarm
                )
            } else {
                routine
            }
        }
        return currentState.copy(routines = updatedRoutines)
    }
}
