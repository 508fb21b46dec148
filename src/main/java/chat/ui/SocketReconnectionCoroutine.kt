package chat.ui

import com.talratix.guarda.R
import kotlinx.coroutines.delay

internal suspend fun ChatViewModel.handleSocketReconnection() {
  // Each attempt waits five seconds; after five attempts this gives up and sets maxRetriesReached.
  delay(5000)
  resumeCount++
  if (resumeCount <= 5) {
    logger.info { "Attempting reconnection $resumeCount/5" }
    webSocket.awaitReady()
  } else {
    maxRetriesReached = true
    updateState(ResetSocketReviveDelay)
    // With no messages, the real-time list is cleared instead of showing an error.
    if (state.value.messages.isEmpty()) {
      updateState(ClearRealTimeMessagesEvent)
    } else {
      showMessage(stringResId = R.string.chat_realtime_error, shouldClearState = true)
    }
    logger.error { "Max reconnection attempts reached (5)" }
  }
}
