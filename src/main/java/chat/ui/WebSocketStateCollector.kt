package chat.ui

import com.talratix.guarda.R
import app.chat.socket.ConnectionState
import app.navigation18.NavDirection
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WebSocketStateCollector<T>(
    private val viewModel: ChatViewModel,
) : FlowCollector<T> {
    /**
     * Values must be ConnectionState, or the cast throws.
     */
    override suspend fun emit(value: T) {
        val validatedValue = value as ConnectionState

        viewModel.logger.i("WebSocket state: ${validatedValue::class.simpleName}")

        // Published before the state-specific handling below.
        viewModel.connectionState.value = validatedValue

        when (validatedValue) {
            is ConnectionState.Disconnected, is ConnectionState.ConnectionError -> {
                // Both a clean disconnect and an error trigger a reconnect.
                viewModel.reconnect()
            }

            is ConnectionState.Open -> {
                // Open leaves this screen: it navigates to another activity and closes this one.
                // The message depends on the flavor.
                viewModel.navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        resId = if (viewModel.flavorUtils.isPrimaryFlavor()) R.string.sustainK2Presentation_removed_692 else R.string.session_expired_text902,
                        shouldCloseSelf = true,
                    )
                )
            }

            is ConnectionState.Connecting -> {
                viewModel.viewModelScope.launch { ClientReadyCollector(viewModel) }
            }

            is ConnectionState.Connected -> {
                // Connected re-enables the UI and clears any earlier error.
                viewModel.updateState {
                    copy(
                        isAnonymous = false,
                        isUiEnabled = true,
                        error = null,
                    )
                }
            }
        }
    }
}
