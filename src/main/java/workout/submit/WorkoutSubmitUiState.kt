/*
 * Holds the submit screen's loading and error flags, both false by default.
 */
package workout.submit

import uistate.UiState

data class WorkoutSubmitUiState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
) : UiState()
