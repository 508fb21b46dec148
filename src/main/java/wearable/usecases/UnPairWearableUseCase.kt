/*
 * Unpairs the wearable by clearing sync data in the background, starting a scan, then wiping
 * stored wearable, OS and firmware update info.
 */
package wearable.usecases

import kotlinx.coroutines.launch
import app.preferences2.WearablePreferences
import wear.WearableConnection

class UnPairWearableUseCase(
    private val wearablePreference: WearablePreferences,
    private val pairingRepository: WearableConnection,
    private val welreRelSync: WelreRelSync,
) {
    suspend operator fun invoke() {
        // This is launched in the sync's own scope, so invoke does not wait for clear before the
        // preferences are reset.
        welreRelSync.scope.launch {
            welreRelSync.clear()
        }
        pairingRepository.startScan()

        wearablePreference.wearableInfo.saveWearable(null)
        wearablePreference.wearableOsInfo.setValue(null)

        //Reset firmware info
        wearablePreference.wearableDeviceInfo.saveFirmwareUpdate(null)
    }
}
