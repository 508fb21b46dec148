// Stand-in for mcumgr-android's ImageUploader (not served). The image is sent in one request through the
// manager's transport; with no pod that request fails and the callback hears onUploadFailed.
package io.runtime.mcumgr.transfer

import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.managers.ImageManager
import io.runtime.mcumgr.response.McuMgrResponse
import java.util.concurrent.atomic.AtomicBoolean

class ImageUploader(
    private val imageManager: ImageManager,
    private val imageData: ByteArray,
    private val windowCapacity: Int,
    private val memoryAlignment: Int,
) {
    fun uploadAsync(callback: UploadCallback): TransferController {
        val cancelled = AtomicBoolean(false)
        val controller = object : TransferController {
            override fun cancel() {
                if (cancelled.compareAndSet(false, true)) callback.onUploadCanceled()
            }
        }
        // The request runs off the caller's thread, so the caller holds the controller before the
        // callback is heard.
        Thread {
            try {
                val response = imageManager.transport.send(
                    mapOf("data" to imageData, "len" to imageData.size),
                    McuMgrResponse::class.java,
                )
                if (!cancelled.get()) {
                    if (response.isSuccess()) {
                        callback.onUploadProgressChanged(imageData.size, imageData.size, System.currentTimeMillis())
                        callback.onUploadCompleted()
                    } else {
                        callback.onUploadFailed(McuMgrException("upload failed: ${response.returnCode}"))
                    }
                }
            } catch (e: McuMgrException) {
                if (!cancelled.get()) callback.onUploadFailed(e)
            }
        }.start()
        return controller
    }
}
