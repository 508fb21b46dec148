package firmwareupdate

import app.model2.ImagesResponse
import app.sessiondata.LogFirmwareUpdateStartCoroutine

internal class TestImageAndResetSuspend(
    private val manager: FirmwareUpdateManager,
    private val image: ImagesResponse.ImageInfo,
    private val indexProvider: () -> Int
) {
    suspend fun invoke(): Boolean {
        var resetDone = false
        val imageManager = manager.imageManager
        val map: Map<String?, Any?> = hashMapOf<String?, Any?>("hash" to image.hash, "confirm" to false)
        val response = imageManager?.sendRequest(0, map, 2500L, ImagesResponse::class.java)
        if (response?.isSuccess() == true) {
            resetDone = manager.reset(false, null)
        }
        if (resetDone) {
            manager.targetVersion = image.version
            val currentVersion = manager.currentVersion ?: ""
            val updateVersion = image.version ?: ""
            val batteryLevel = indexProvider()
            manager.sessionDataLogger.addSessionDataLog(
                LogFirmwareUpdateStartCoroutine(
                    manager.sessionDataLogger,
                    updateVersion
                )
            )
            val analyticsTracker = manager.sessionDataLogger.analyticsTracker
            analyticsTracker.sendEvent(
                "MA_fw_update_start",
                mapOf(
                    "fw_version" to currentVersion,
                    "fw_update_version" to updateVersion,
                    "serial_number" to analyticsTracker.getSerialNumber(),
                    "battery_information" to batteryLevel)
            )
        }
        return resetDone
    }
}
