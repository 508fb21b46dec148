/*
 * Receives the device's image state list, stores it on the manager and passes the same list to the
 * callback. An error is turned into an empty list, so both paths update the manager and invoke the
 * callback.
 */
package firmwareupdate

import io.runtime.mcumgr.McuMgrCallback
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse

internal class ImagesCallback(
    private val manager: FirmwareUpdateManager,
    private val callback: (List<McuMgrImageStateResponse.ImageSlot>) -> Unit
) : McuMgrCallback<McuMgrImageStateResponse> {
    override fun onError(error: McuMgrException) {
        val emptyImages = emptyList<McuMgrImageStateResponse.ImageSlot>()
        manager.images = emptyImages
        callback.invoke(emptyImages)
    }

    override fun onResponse(response: McuMgrImageStateResponse) {
        val list = response.images.toList()
        manager.images = list
        callback.invoke(list)
    }
}
