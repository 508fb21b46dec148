/*
 * Counts pagination failures. When the connection check passes, it resets and hides the loader.
 * Otherwise it retries older messages after three seconds, up to five times, and then shows the
 * history error.
 */
package chat.ui

import com.talratix.guarda.R
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import kotlinx.coroutines.delay

internal suspend fun ChatViewModel.handleHistoryPaginationError() {
  loadingCount++
  if (isConnectionHealthy()) {
    logger.info("History pagination error during reconnection, will retry after reconnection completes")
    loadingCount = 0
    isHistoryLoading = false
    isLoadingOlder = false
    isLoadingNewer = false
    updateState { copy(isMessageListLoadingVisible = false) }
  } else if (loadingCount <= 5) {
    logger.info("Retrying history pagination, attempt $loadingCount of 5")
    delay(3000)

    isHistoryLoading = false
    isLoadingOlder = false
    isLoadingNewer = false
    loadOlderMessages()
  } else {
    isHistoryLoading = false
    isLoadingOlder = false
    isLoadingNewer = false
    updateState { copy(chatErrorState = ChatErrorState.HISTORY, isMessageListLoadingVisible = false) }
    showError(R.string.chat_loading_history_error)
    loadingCount = 0
  }
}
