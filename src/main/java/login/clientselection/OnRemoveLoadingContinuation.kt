package login.clientselection

import kotlinx.coroutines.delay

internal suspend fun ClientSelectionViewModel.onRemoveLoading() {
    delay(500L)
    // Clears loading and resets both validation flags in one state update.
    _stateHolder.value = _stateHolder.value.copy(
        isLoading = false,
        isClientCoverageValid = false,
        isValidatingClient = false
    )
}
