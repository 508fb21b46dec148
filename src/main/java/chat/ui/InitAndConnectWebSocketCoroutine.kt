/*
 * Waits for the socket, then routes connection errors to scheduleReconnection and maps each
 * changed realtime state to the UI. Connected resolves the stored connect state, disconnected
 * raises an event and retries, and error shows a message.
 */
package chat.ui

import com.talratix.guarda.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

private suspend fun ChatViewModel.initAndConnectWebSocket() {
  webSocket.awaitReady()

  // This runs in its own coroutine because the realtime collect below suspends this function.
  viewModelScope.launch {
    webSocket.connectionErrors.collect { error ->
      logger.warn { "WebSocket connection error: ${error.error}" }
      scheduleReconnection(error)
    }
  }

  webSocket.realtime
    .distinctUntilChanged()
    .collect { webSocketStateEvent ->
      when (webSocketStateEvent.state) {
        WebSocketState.CONNECTED -> {
          val oldState = stateHolder.value
          updateState {
            copy(
              connectWebSocketState = oldState.connectWebSocketState.apply {
                resolve(Unit)
              }
            )
          }
          dismissMessage()
        }

        WebSocketState.DISCONNECTED -> {
          sendEvent(SHOW_REALTIME_ERROR_MESSAGE)
          // This suspends the collector for at least five seconds, so later realtime events wait
          // until it returns.
          handleSocketReconnection()
        }

        WebSocketState.ERROR -> {
          showMessage(R.string.chat_realtime_error)
        }
      }
    }

}
