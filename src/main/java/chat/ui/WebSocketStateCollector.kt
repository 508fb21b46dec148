/*
 * Handles socket connection states for the chat view model. Each value is logged and stored in
 * connectionState before its kind is acted on.
 */
package chat.ui

import com.talratix.guarda.R
import app.chat.socket.ConnectionState2 as ConnectionState
import app.navigation18.NavDirection
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Although generic in T, each value is cast to the connection state, so this must only collect a
 * flow of that type, or the cast throws.
 */
class WebSocketStateCollector<T>(
    private val viewModel: ChatViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val validatedValue = value as ConnectionState

        viewModel.logger.info("WebSocket state: ${validatedValue::class.simpleName}")

        viewModel.connectionState.value = validatedValue

        when (validatedValue) {
            is ConnectionState.Disconnected, is ConnectionState.ConnectionError -> {
                // A disconnect and a connection error both call reconnect.
                viewModel.reconnect()
            }

            is ConnectionState.Open -> {
                // Open leaves this screen: it opens the login and closes this one.
                viewModel.navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        hostResource = R.string.deeplink_host_login,
                        toCloseActivity = true,
                    )
                )
            }

            is ConnectionState.Connecting -> {
                // Client readiness is collected in a new coroutine, so emit returns without
                // waiting, and each Connecting state launches another collection.
                viewModel.viewModelScope.launch { ClientReadyCollector(viewModel).collect() }
            }

            is ConnectionState.Closed -> Unit

            is ConnectionState.Connected -> {
                // A successful connection clears the chat error state.
                viewModel.updateState { copy(chatErrorState = null) }
            }
        }
    }
}
