/*
 * Waits five seconds, then counts an attempt. Up to five attempts await the socket again; after
 * that it sets maxRetriesReached and shows an error, fullscreen when there are no messages.
 */
package chat.ui

import com.talratix.guarda.R
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import kotlinx.coroutines.delay

internal suspend fun ChatViewModel.handleSocketReconnection() {
  delay(5000)
  resumeCount++
  if (resumeCount <= 5) {
    logger.info("Attempting reconnection $resumeCount/5")
    webSocket.awaitReady()
  } else {
    maxRetriesReached = true
    if (state.value.messages.isEmpty()) {
      updateState { copy(chatErrorState = ChatErrorState.CONVERSATION_LIST, isFullscreenLoading = false) }
    } else {
      showError(R.string.chat_realtime_error)
    }
    logger.error("Max reconnection attempts reached (5)")
  }
}
