// Stand-in for mcumgr-android's McuMgrImageStateResponse (not served): the image slots a device reports.
package io.runtime.mcumgr.response.img

import io.runtime.mcumgr.response.McuMgrResponse

class McuMgrImageStateResponse(
    returnCode: Int = 0,
    val images: Array<ImageSlot> = emptyArray(),
) : McuMgrResponse(returnCode) {
    class ImageSlot(
        val hash: ByteArray,
        val version: String,
        val confirmed: Boolean,
        val active: Boolean,
    )
}
