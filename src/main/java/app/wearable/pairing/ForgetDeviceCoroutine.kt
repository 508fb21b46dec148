package app.wearable.pairing

internal suspend fun WearableInfoViewModel.forgetDevice() {
    // With no connected device, no unpairing happens. (The wearable sync's stop is kept out until the sync is built.)
    if (state.value.connectedDevice != null) {
        unPairWearableUseCase()
    }
}
