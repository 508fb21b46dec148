/*
 * Runs the SaveToPictures lookup on the view model's I/O dispatcher instead of the caller's
 * context.
 */
package app.chat.media

import kotlinx.coroutines.withContext

class CheckImageMediaAvailability(
    private val viewModel: MessageMediaViewModel,
    private val fileName: String,
) {
    internal suspend fun run() =
        withContext(viewModel.ioDispatcher) { SaveToPictures(viewModel, fileName).run() }
}
