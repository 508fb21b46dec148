/*
 * Holds the routines screen state; each update builds a new instance with copy.
 */
package routines.ui

import app.onboarding7.Routine

data class RoutinesUiState(
    val routines: List<Routine> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isToAskNotificationPermission: Boolean = false,
)
