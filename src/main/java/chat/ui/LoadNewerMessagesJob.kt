package chat.ui

import com.talratix.guarda.chat.logic.history.DirectionType
import com.talratix.guarda.chat.logic.history.MessageHistoryOptions
import app.chat.history.ChatHistoryAction
import chat.message2.Cursor2

/**
 * Coroutine body launched from ChatViewModel.onLoadNewerMessages.
 */
internal class LoadNewerMessagesJob(private val viewModel: ChatViewModel) {
    /** Loads newer history from the newer cursor, flagging the load while it runs. */
    suspend fun invokeSuspend() {
        // Returns before isLoadingNewer is touched, so the flag keeps its previous value.
        if (viewModel.isConnectionHealthy()) return
        try {
            viewModel.isLoadingNewer = true
            val cursor = viewModel.newerCursor
            // A missing cursor or cursor field becomes an empty string.
            viewModel.loadHistory(
                MessageHistoryOptions(DirectionType.NEWER, cursor = Cursor2(cursor?.timeStamp ?: "", cursor?.position ?: "")),
                ChatHistoryAction.LoadMoreAction,
            )
        } finally {
            // Also runs on failure or cancellation, so the flag cannot stay true.
            viewModel.isLoadingNewer = false
        }
    }
}
