/*
 * Logs each value from the socket's "connection:error" subscription, then calls
 * viewModel.reconnect.
 */
package chat.ui

internal class ConnectionErrorCollector(
    private val viewModel: ChatViewModel,
) {

    suspend fun collect() {
        viewModel.webSocket.subscribe("connection:error").collect { value ->
            viewModel.logger.debug("Connection error received from socket: $value")
            viewModel.reconnect()
        }
    }
}
