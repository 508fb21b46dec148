/*
 * Unpairs the connected device and stops sync, or skips when none is connected.
 */
package app.wearable.pairing

internal suspend fun WearableInfoViewModel.forgetDevice() {
    if (state.value.connectedDevice != null) {
        unPairWearableUseCase()
        wearableSyncOrchestrator.stop()
    }
}
