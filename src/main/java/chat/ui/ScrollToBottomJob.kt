/*
 * Scrolls the chat to a given message: when it is already loaded, the scroll target is set in
 * state directly; otherwise history around its sentAt and position is loaded in both directions.
 */
package chat.ui

import com.talratix.guarda.chat.logic.history.DirectionType
import com.talratix.guarda.chat.logic.history.MessageHistoryOptions
import app.chat.history.ChatHistoryAction
import chat.message2.Cursor2
import chat.message2.Message2

/**
 * Coroutine body launched from ChatViewModel.onScrollToBottomClick.
 */
internal class ScrollToBottomJob(
    private val viewModel: ChatViewModel,
    private val message: Message2,
) {
    /** Scrolls to target message by updating state or loading history. */
    suspend fun invokeSuspend() {
        if (viewModel.state.value.messages.contains(message) && !viewModel.isRefreshing) {
            // Only the scroll position and scroll flag change; copy keeps every other state field.
            viewModel.state.value = viewModel.state.value.copy(
                messageScrollToPosition = message.position,
                isToScrollToBottom = true,
            )
            return
        }
        if (viewModel.isConnectionHealthy()) return
        viewModel.isRefreshing = false
        // A null position is sent as an empty string in the cursor.
        viewModel.loadHistory(
            MessageHistoryOptions(DirectionType.BOTH, cursor = Cursor2(message.sentAt, message.position ?: "")),
            ChatHistoryAction.ScrollToBottomAction,
        )
    }
}
