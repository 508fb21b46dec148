/*
 * Sends Unit on downloadChannel, suspending until the channel accepts the signal.
 */
package app.chat.media

class RequestPermissions(
    private val viewModel: MessageMediaViewModel,
) {
    internal suspend fun run() {
        viewModel.downloadChannel.send(Unit)
    }
}
