package firmwareupdate

import app.error.UploadError
import app.upload.ImageUpload
import app.upload.ImageUploadRunner
import app.upload.ImageUploadTask
import app.upload.UploadCompletionHandler
import app.upload.UploadListener
import app.upload.UploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageUploadContinuation(
    private val manager: FirmwareUpdateManager,
    private val batteryLevel: (() -> Int)?,
    private val imageData: ByteArray,
    private val updateVersion: String
) {

    /**
     * Without an image manager nothing is launched, nothing is logged and uploadJob is left as it
     * was.
     */
    fun invokeSuspend(scope: CoroutineScope) {
        val imageManager = manager.imageManager ?: return
        // Start and end are logged only when a battery reader is supplied; the end entry is
        // written on success alone.
        batteryLevel?.let { manager.sessionDataLogger.logFirmwareUploadStart(it(), manager.currentVersion ?: "", updateVersion) }
        val upload = ImageUpload(imageManager, imageData, 4, 4)
        val listener = object : UploadListener {

            override fun onSuccess() {
                // Every terminal outcome clears uploadJob so the manager holds no finished upload.
                manager.uploadJob = null
                batteryLevel?.let { manager.sessionDataLogger.logFirmwareUploadEnd(it(), manager.currentVersion ?: "", updateVersion) }
            }

            override fun onCancel() {
                manager.uploadJob = null
            }

            override fun onError(error: UploadError) {
                manager.uploadJob = null
            }

            override fun onProgress(current: Int, total: Int, timestamp: Long) {}

        }
        val uploadContext = ImageUploadTask(
            upload = upload
        )
        val uploadBlock = ImageUploadRunner(
            upload = upload,
            uploadListener = listener
        )
        val job = GlobalScope.launch(uploadContext, block = uploadBlock)
        job.invokeOnCompletion(UploadCompletionHandler(listener))
        // The job runs in GlobalScope, so the scope argument does not bound its lifetime; the
        // recorded state keeps that scope.
        manager.uploadJob = UploadState().also {
            it.scope = GlobalScope
            it.upload = upload
            it.job = job
        }
    }

}
