/*
 * Clears any error message, then launches runAutoPauseTimer in viewModelScope and stores the Job
 * in autoPauseJob, returning without waiting for the timer.
 */
package sessionsetup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SessionSetupViewModel.RestartPlacementTimer() {
    // Clear error message
    mutableUiState.value =
        mutableUiState.value.copy(
            errorMessage = null,
        )

    autoPauseJob =
        viewModelScope.launch {
            runAutoPauseTimer()
        }
}
