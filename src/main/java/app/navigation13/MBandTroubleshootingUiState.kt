/*
 * Holds a single loading flag, false by default.
 */
package app.navigation13

import uistate.UiState

data class MBandTroubleshootingUiState(
    val isLoading: Boolean = false
) : UiState()
