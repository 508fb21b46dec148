/*
 * UI state with one flag, hasWorkCompensation, defaulting to false.
 */
package demographics2

import uistate.UiState

data class DemographicsUiState(val hasWorkCompensation: Boolean = false) : UiState()
