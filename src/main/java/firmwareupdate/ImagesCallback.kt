package firmwareupdate

import app.callbacks2.EventDispatcher3
import app.errors.ManagerException
import app.managers.ManagerCallback
import app.model2.ImagesResponse

internal class ImagesCallback(
    private val manager: FirmwareUpdateManager,
    private val callback: EventDispatcher3
) : ManagerCallback<ImagesResponse> {
    override fun onError(error: ManagerException) {
        val emptyImages = emptyList<ImagesResponse.ImageInfo>()
        manager.images = emptyImages
        callback.invoke(emptyImages)
    }

    override fun onSuccess(response: ImagesResponse) {
        val list = response.images.toList()
        manager.images = list
        callback.invoke(list)
    }
}
