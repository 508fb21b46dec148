/*
 * Marks an image for test on the device, then lets the manager finish the update, which reports
 * whether a reset happened. Only after a reset does it record the target version and log the
 * update start in session data. It then sends an analytics event with the current version, the new
 * version and the value from indexProvider.
 */
package firmwareupdate

import app.sessiondata.logFirmwareUpdateStart
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse

internal class TestImageAndResetSuspend(
    private val manager: FirmwareUpdateManager,
    private val image: McuMgrImageStateResponse.ImageSlot,
    private val indexProvider: () -> Int
) {
    suspend fun invoke(): Boolean {
        var resetDone = false
        val imageManager = manager.imageManager
        val response = imageManager?.test(image.hash)
        if (response?.isSuccess() == true) {
            // This is skipped when there is no image manager or the test call fails, which leaves
            // resetDone false.
            resetDone = manager.finishUpdate(false, null)
        }
        if (resetDone) {
            manager.targetVersion = image.version
            val currentVersion = manager.currentVersion ?: ""
            val updateVersion = image.version
            val batteryLevel = indexProvider()
            manager.sessionDataLogger.addSessionDataLog {
                manager.sessionDataLogger.logFirmwareUpdateStart(updateVersion)
            }
            val analyticsTracker = manager.sessionDataLogger.analyticsTracker
            analyticsTracker.trackSessionEvent(
                "MA_fw_update_start",
                hashMapOf(
                    "fw_version" to currentVersion,
                    "fw_update_version" to updateVersion,
                    "serial_number" to analyticsTracker.serialNumber,
                    "battery_information" to batteryLevel)
            )
        }
        return resetDone
    }
}
