/*
 * Navigates to the pair-flow direction derived from the banner state, flagged to close the
 * activity.
 */
package app.chat.ui3

internal suspend fun MonaLisaChatViewModel.pairWearable() {
    val currentState = resolveBannerState()
    val navigateDirection = currentState?.copyWithCloseActivity(true)
    val direction = deviceStorage.getPairFlowDirection(navigateDirection)
    navigateTo(direction)
}
