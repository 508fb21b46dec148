/*
 * Shows the pair button as loading, waits for navigation to the wearable pair direction, then
 * clears loading.
 */
package app.compose.toggle

suspend fun ConnectionStatusViewModel.onPairWearable() {
    stateHolder.value = (stateHolder.value as ConnectionStatusUiState)
        .copyState(isPairButtonLoading = true)

    navigateTo(wearableNavigator.getPairDirection())

    stateHolder.value = (stateHolder.value as ConnectionStatusUiState)
        .copyState(isPairButtonLoading = false)
}
