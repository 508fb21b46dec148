package app.home.viewmodel

private suspend fun handlePairDevicePendingAction() {
    // The destination comes from bloomKitTracker instead of a fixed route.
    navigateTo(bloomKitTracker.getPairWearableDirection())
}
