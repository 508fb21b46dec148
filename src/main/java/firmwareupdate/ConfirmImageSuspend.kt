/*
 * Confirms a firmware image on the device through the manager's image manager. When that succeeds,
 * it logs the end of the update and reports the new version to the backend. If that backend
 * request returns an error, the same data is stored in preferences as ConfirmFirmwareUpdateData.
 */
package firmwareupdate

import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse
import app.result.Result2
import devices.bloom.ConfirmFirmwareUpdateData

internal class ConfirmImageSuspend(
    private val manager: FirmwareUpdateManager,
    private val image: McuMgrImageStateResponse.ImageSlot,
    private val bank: Int
) {
    suspend fun invoke() {
        try {
            confirmImage()
        } catch (e: McuMgrException) {
            // Device errors end the confirmation quietly; the cleanup below still runs.
        } finally {
            // Runs after every path: success, a missing image manager, a failed confirm and a
            // caught device error.
            manager.onFailure()
        }
    }

    private suspend fun confirmImage() {
        val imageManager = manager.imageManager ?: return
        if (imageManager.confirm(image.hash).isSuccess()) {
            manager.sessionDataLogger.logFirmwareUpdateEnd(bank, manager.currentVersion ?: "", image.version, true)
            if (manager.deviceConnection.requestData(manager.getUserId(), image.version, true) is Result2.ErrorResult) {
                manager.bloomPreferences.firmwareUpdateData.set(
                    ConfirmFirmwareUpdateData(manager.getUserId(), image.version, true)
                )
            }
        }
    }
}
