/*
 * Acts as a state reducer. It sets the enabled flag only on the routine at index; any other index,
 * including one out of range, leaves the routines equal.
 */
package routines.ui

class SetRoutineEnabled(
    val index: Int,
    val enabled: Boolean
) : (RoutinesUiState) -> RoutinesUiState {
    override fun invoke(currentState: RoutinesUiState): RoutinesUiState {
        val updatedRoutines = currentState.routines.mapIndexed { i, r ->
            if (i == index) r.copy(enabled = enabled) else r
        }
        return currentState.copy(routines = updatedRoutines)
    }
}
