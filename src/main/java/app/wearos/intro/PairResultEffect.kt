package app.wearos.intro

import app.result.Result2
import com.talratix.guarda.domain.wearable.Device

internal suspend fun SetupWearOSViewModel.PairResultEffect(
    alreadyPairedWearable: Device,
) {
    pairWearableUseCase.pair(alreadyPairedWearable)
        .collect { result ->
            when (result) {
                // A watch that does not answer is not paired.
                is Result2.ErrorResult -> onDeviceNotPaired()
                is Result2.Success -> {
                    pairingState.trackPairingResult(true)
                    wearableEvents.tracker.logEventWithDefaults("MA_pair_wearOS_device_paired", "Pair device - Move wearable")
                    // The screen state changes only after a successful pair; the watch is kept by then.
                    state.value = (state.value as SetupWearOSUiState).copy(isConnected = true)
                }
                is Result2.Loading -> Unit
            }
        }
}
