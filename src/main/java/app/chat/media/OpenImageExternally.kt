/*
 * Resolves the saved image's Uri on the I/O dispatcher through ImageUriLookup and sends it to
 * openFileChannel; a null Uri returns early and sends nothing.
 */
package app.chat.media

import app.chat.domain.Attachment
import kotlinx.coroutines.withContext

class OpenImageExternally(
    private val viewModel: MessageMediaViewModel,
    private val mediaInfo: Attachment.Image,
    private val fileName: String,
) {
    suspend fun run() {
        val uri = withContext(viewModel.ioDispatcher) {
            ImageUriLookup(
                viewModel = viewModel,
                mediaInfo = mediaInfo,
                fileName = fileName,
            ).run()
        } ?: return

        viewModel.openFileChannel.send(uri)
    }
}
