/*
 * Checks whether the current image attachment already exists in the public Pictures directory. If
 * it is found, its Uri goes into state and the status becomes SAVED. Otherwise the local path is
 * set to the preview URL, or to an empty string when there is none.
 */
package app.chat.media

import android.os.Environment
import app.chat.domain.Attachment
import app.download.findExistingFileUri
import com.talratix.guarda.chat.ui.media.MediaStatus

class SaveToPictures(
    private val viewModel: MessageMediaViewModel,
    private val fileName: String,
) {
    internal suspend fun run() {
        val context = viewModel.context
        // Throws ClassCastException unless the current media is an Attachment.Image.
        val mediaInfo = viewModel.messageMedia as Attachment.Image

        val uri = findExistingFileUri(
            context = context,
            fileName = mediaInfo.fileName,
            directoryName = fileName,
            publicDirectory = Environment.DIRECTORY_PICTURES ?: "Pictures",
        )

        if (uri != null) {
            viewModel.state.value = viewModel.state.value.copy(image = uri)
            viewModel.setMediaStatus(mediaStatus = MediaStatus.SAVED)
        } else {
            viewModel.updateLocalPath(mediaInfo.previewUrl ?: "")
        }
    }
}
