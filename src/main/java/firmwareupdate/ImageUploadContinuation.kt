/*
 * Uploads an image through the manager's ImageManager and stores the returned TransferController
 * on the manager. Each upload callback except progress clears that controller again. Session logs
 * for the upload's start and end are written only when a battery supplier was given.
 */
package firmwareupdate

import app.sessiondata.FirmwareUploadStartLogCoroutine
import app.sessiondata.logFirmwareUploadEnd
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.transfer.ImageUploader
import io.runtime.mcumgr.transfer.UploadCallback
import kotlinx.coroutines.CoroutineScope

class ImageUploadContinuation(
    private val manager: FirmwareUpdateManager,
    private val batteryLevel: (() -> Int)?,
    private val imageData: ByteArray,
    private val updateVersion: String
) {

    fun invokeSuspend(scope: CoroutineScope) {
        // Without an imageManager, nothing is uploaded or logged.
        val imageManager = manager.imageManager ?: return
        val logger = manager.sessionDataLogger
        batteryLevel?.let { logger.addSessionDataLog { FirmwareUploadStartLogCoroutine(logger, updateVersion)() } }
        val upload = ImageUploader(imageManager, imageData, 4, 4)
        val listener = object : UploadCallback {

            override fun onUploadCompleted() {
                manager.uploadJob = null
                // Only a completed upload logs its end; cancel and failure just clear the
                // controller.
                batteryLevel?.let { logger.addSessionDataLog { logger.logFirmwareUploadEnd(updateVersion) } }
            }

            override fun onUploadCanceled() {
                manager.uploadJob = null
            }

            override fun onUploadFailed(error: McuMgrException) {
                manager.uploadJob = null
            }

            override fun onUploadProgressChanged(current: Int, total: Int, timestamp: Long) {}

        }
        // The controller is kept so a disconnect can cancel the upload.
        manager.uploadJob = upload.uploadAsync(listener)
    }

}
