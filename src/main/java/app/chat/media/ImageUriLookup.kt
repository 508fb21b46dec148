/*
 * Finds an already saved image in the public Pictures directory by the attachment's file name,
 * passing the fileName property as the directory name, and returns findExistingFileUri's nullable
 * Uri.
 */
package app.chat.media

import android.net.Uri
import android.os.Environment
import app.chat.domain.Attachment
import app.download.findExistingFileUri

class ImageUriLookup(
    private val viewModel: MessageMediaViewModel,
    private val mediaInfo: Attachment.Image,
    private val fileName: String,
) {
    internal fun run(): Uri? {
        val context = viewModel.context

        return findExistingFileUri(
            context = context,
            fileName = mediaInfo.fileName,
            directoryName = fileName,
            publicDirectory = Environment.DIRECTORY_PICTURES ?: "Pictures",
        )
    }
}
