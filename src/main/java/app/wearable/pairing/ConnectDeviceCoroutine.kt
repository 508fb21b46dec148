package app.wearable.pairing

import app.result.Result2
import com.talratix.guarda.domain.wearable.OS

internal suspend fun WearableInfoViewModel.connectDeviceCoroutine() {
    // With no connected device this returns without connecting or navigating.
    when (state.value.connectedDevice?.os ?: return) {
        OS.MBAND, OS.MOVE_WEAR -> connectWearableUseCase.connect().collect { result ->
            if (result is Result2.Success) {
                wearableSyncOrchestrator.start()
            }
            // The error sheet's flag is rewritten on every emission, so a later success clears an earlier error.
            updateState { copy(showConnectionErrorBottomSheet = result is Result2.ErrorResult) }
        }
        OS.FITBIT -> navigateTo(wearableStatusStore.getPairFlowDirection())
        OS.WEAR_OS -> Unit // Nothing to connect for Wear OS
    }
}
