/*
 * Pairs a device by collecting the pairing flow and mirroring each emission into the error,
 * pairing and paired flags. After success it stops and refreshes sync, and it sends paired or
 * not-paired analytics.
 */
package app.renlerel.ui

import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.Device

internal suspend fun PairBluetoothWearableViewModel.pairDevice(wearable: Device) {
    pairWearableUseCase.pair(wearable)
        .collect { onboarding ->
            state.value = state.value.copy(
                isError = onboarding is Result.ErrorResult,
                isPairing = onboarding is Result.Loading,
                isPaired = onboarding is Result.Success
            )

            if (onboarding is Result.Success) {
                syncOrchestrator.stop()
                syncOrchestrator.refresh()
            }

            // This checks the state just written, so a Loading emission sends no analytics.
            if (state.value.isPaired) {
                analytics.trackPairingResult(true)
                wearableEvents.tracker.trackEvent(
                    "MA_pair_sword_wear_device_paired",
                    "Pair device - Move wearable"
                )
            } else if (state.value.isError) {
                analytics.trackPairingResult(false)
                wearableEvents.tracker.trackEvent(
                    "MA_pair_sword_wear_device_not_paired",
                    "Pair device - Move wearable"
                )
            }
        }
}
