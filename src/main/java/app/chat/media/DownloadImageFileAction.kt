/*
 * Downloads an image into the public Pictures collection and updates the view model from the
 * outcome. On success it stores the Uri in state and marks the media SAVED. On an error it
 * restores the local path from label, falls back to THUMBNAIL status and shows an error toast. The
 * Result2 is returned as received.
 */
package app.chat.media

import android.net.Uri
import android.os.Environment
import app.download.downloadToMediaStore
import app.result.Result2
import com.talratix.guarda.chat.ui.media.MediaStatus

class DownloadImageFileAction(
    private val viewModel: MessageMediaViewModel,
    private val url: String,
    private val mimeType: String,
    private val fileName: String,
    private val extension: String,
    private val label: String?,
) {
    internal suspend operator fun invoke(): Result2<Any> {
        val context = viewModel.context
        val fileType = Environment.DIRECTORY_PICTURES ?: "Pictures"

        val result = downloadToMediaStore(
            context = context,
            client = viewModel.okHttpClient,
            fileUrl = url,
            destinationFolder = mimeType,
            fileName = fileName,
            mimeType = extension,
            publicDirectory = fileType,
        )

        if (result is Result2.Success) {
            val uri = result.data as Uri
            viewModel.state.value = viewModel.state.value.copy(image = uri)
            viewModel.setMediaStatus(mediaStatus = MediaStatus.SAVED)
        }

        if (result is Result2.ErrorResult) {
            // A null label becomes an empty string, so updateLocalPath always receives a value.
            viewModel.updateLocalPath(label ?: "")
            viewModel.setMediaStatus(MediaStatus.THUMBNAIL)
            viewModel.sendToastError()
        }

        return result
    }
}
