package chat.ui

/**
 * Coroutine body launched from ChatViewModel.onHeartbeatUnauthorized.
 */
internal class HeartbeatUnauthorizedCollector(private val viewModel: ChatViewModel) {
    /** Suspends until the socket reports it is ready. */
    suspend fun invokeSuspend() {
        // The coroutine completes as soon as the socket is ready.
        viewModel.webSocket.awaitReady()
    }
}
