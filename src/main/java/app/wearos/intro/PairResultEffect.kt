package app.wearos.intro

import app.analytics6.logEvent
import app.ext.collectSuccess
import app.ext.onError
import com.talratix.guarda.domain.wearable.Device

internal suspend fun SetupWearOSViewModel.PairResultEffect(
    alreadyPairedWearable: Device,
) {
    pairWearableUseCase.invoke(alreadyPairedWearable)
        .onError { handleError(it) }
        .collectSuccess {
            pairingState.set(true)
            wearableEvents.tracker.logEvent("MA_pair_wearOS_device_paired", "Pair device - Move wearable")
            // Sync is stopped before the refresh, and the screen state changes only after a
            // successful pair; errors go to handleError instead.
            syncOrchestrator.stop()
            syncOrchestrator.refresh()
            stateHolder.value = stateHolder.value.copy(pairedWearable = null, connected = true)
        }
}
