// Stand-in for mcumgr-android's image group manager (not served): test and confirm an image by its hash.
package io.runtime.mcumgr.managers

import io.runtime.mcumgr.McuMgrCallback
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse

class ImageManager(val transport: McuMgrTransport) {
    /** Marks the image with [hash] to run once on the next boot. */
    fun test(hash: ByteArray): McuMgrImageStateResponse =
        transport.send(mapOf("hash" to hash, "confirm" to false), McuMgrImageStateResponse::class.java)

    /** Makes the image with [hash] permanent. */
    fun confirm(hash: ByteArray?): McuMgrImageStateResponse =
        transport.send(mapOf("hash" to hash, "confirm" to true), McuMgrImageStateResponse::class.java)

    /** Reads the image slots the device holds; the answer, or the failure, goes to [callback]. */
    fun list(callback: McuMgrCallback<McuMgrImageStateResponse>) {
        val response = try {
            transport.send(null, McuMgrImageStateResponse::class.java)
        } catch (e: McuMgrException) {
            callback.onError(e)
            return
        }
        callback.onResponse(response)
    }
}
