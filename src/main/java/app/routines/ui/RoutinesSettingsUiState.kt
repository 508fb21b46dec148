/*
 * Holds the routines screen state; the defaults give an empty, idle list, no toast, and
 * notifications treated as enabled.
 */
package app.routines.ui

import app.onboarding7.Routine
import app.ui.components4.ToastDataConfig
import uistate.UiState

data class RoutinesSettingsUiState(
    val routines: List<Routine> = emptyList(),
    val isLoading: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val areNotificationsEnabled: Boolean = true,
) : UiState()
