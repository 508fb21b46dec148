/*
 * Navigates to the direction that bloomKitTracker gives for the pair flow.
 */
package app.home.viewmodel

internal suspend fun HomeViewModel.handlePairDevicePendingAction() {
    navigateTo(bloomKitTracker.getPairFlowDirection())
}
