package demographics2

import ui.state.BaseUiState

/**
 * Defaults to no work compensation when the flag isn't supplied.
 */
data class DemographicsUiState(val hasWorkCompensation: Boolean = false) : BaseUiState(5)
