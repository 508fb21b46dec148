/*
 * Holds the Health Connect setup screen's loading, connection, error and permission-launch flags.
 */
package app.ui8

import uistate.UiState

data class HealthConnectSetupUiState(
    val isLoading: Boolean = false,
    val isConnected: Boolean = false,
    val isError: Boolean = false,
    val launchPermission: Boolean = false,
) : UiState()
