/*
 * Downloads a file into the public Downloads collection through downloadToMediaStore and reacts to
 * the outcome. On success it sends the Uri to openFileChannel, logs an analytics event and resets
 * the status to DEFAULT. On an error it resets the status and shows an error toast. The result is
 * returned unchanged.
 */
package app.chat.media

import android.net.Uri
import android.os.Environment
import app.download.downloadToMediaStore
import app.result.Result2
import com.talratix.guarda.chat.ui.media.MediaStatus

class DownloadFileAction(
    private val viewModel: MessageMediaViewModel,
    private val url: String,
    private val mimeType: String,
    private val fileName: String,
    private val extension: String,
) {
    internal suspend operator fun invoke(): Result2<Any> {
        val context = viewModel.context
        val fileType = Environment.DIRECTORY_DOWNLOADS ?: "Download"

        val result = downloadToMediaStore(
            context = context,
            client = viewModel.okHttpClient,
            fileUrl = url,
            destinationFolder = mimeType,
            fileName = fileName,
            mimeType = extension,
            publicDirectory = fileType,
        )

        // Any other Result2 variant falls through the empty branch and leaves the status as it
        // was.
        when (result) {
            is Result2.Success -> {
                // The cast assumes a successful download carries a Uri; any other payload throws
                // ClassCastException.
                val uri = result.data as Uri
                viewModel.openFileChannel.send(uri)
                viewModel.chatEvents.tracker.logEventWithDefaults(
                    eventName = "MA_chat_open_file",
                    category = "Chat"
                )
                viewModel.setMediaStatus(mediaStatus = MediaStatus.DEFAULT)
            }

            is Result2.ErrorResult -> {
                viewModel.setMediaStatus(mediaStatus = MediaStatus.DEFAULT)
                viewModel.sendToastError()
            }

            else -> {}
        }

        return result
    }
}
