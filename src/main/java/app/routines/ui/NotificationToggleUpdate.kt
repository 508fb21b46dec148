/*
 * A state transform that sets enabled on the routine at index and keeps every other routine. An
 * out-of-range index leaves the list unchanged.
 */
package app.routines.ui

class NotificationToggleUpdate(
    val index: Int,
    val enabled: Boolean
) : (RoutinesSettingsUiState) -> RoutinesSettingsUiState {
    override fun invoke(p1: RoutinesSettingsUiState): RoutinesSettingsUiState {
        val routines = p1.routines.mapIndexed { i, routine ->
            if (i == index) routine.copy(enabled = enabled) else routine
        }
        return p1.copy(routines = routines)
    }
}
