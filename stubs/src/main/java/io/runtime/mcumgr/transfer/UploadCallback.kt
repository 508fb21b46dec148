// Stand-in for mcumgr-android's upload callback (not served).
package io.runtime.mcumgr.transfer

import io.runtime.mcumgr.exception.McuMgrException

interface UploadCallback {
    fun onUploadProgressChanged(current: Int, total: Int, timestamp: Long)
    fun onUploadFailed(error: McuMgrException)
    fun onUploadCanceled()
    fun onUploadCompleted()
}
