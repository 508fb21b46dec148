/*
 * After a 500 ms pause, clears the loading, coverage-valid and validating flags in one state copy.
 */
package login.clientselection

import kotlinx.coroutines.delay

internal suspend fun ClientSelectionViewModel.onRemoveLoading() {
    delay(500L)
    state.value = state.value.copy(
        isLoading = false,
        isClientCoverageValid = false,
        isValidatingClient = false
    )
}
