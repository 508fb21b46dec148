package chat.ui

import com.talratix.guarda.chat.logic.history.DirectionType
import com.talratix.guarda.chat.logic.history.MessageHistoryOptions
import app.chat.history.ChatHistoryAction
import chat.message2.Cursor2
import chat.message2.MessageReply
import app.hub.launchAfterDelay

/**
 * Coroutine body launched from ChatViewModel.onMessageReplyClick.
 */
internal class MessageReplyClickJob(
    private val viewModel: ChatViewModel,
    private val replyTarget: MessageReply,
) {
    /** Loads history around the replied-to message, then runs a deferred action after 500 ms. */
    suspend fun invokeSuspend() {
        // An early return skips the refreshing flag, the history load and the deferred action.
        if (viewModel.isConnectionHealthy()) return
        // Set before loading, and never cleared by this job.
        viewModel.isRefreshing = true
        viewModel.loadHistory(
            MessageHistoryOptions(
                DirectionType.BOTH,
                cursor = Cursor2(replyTarget.sentAt, replyTarget.position),
            ),
            ChatHistoryAction.ScrollToMessageAction,
        )
        // Scheduled only after loadHistory returns, then delayed a further 500 ms: the state update that clears the
        // scroll-to-bottom flag (the R8 DeferredAction kind 5, ListMapperLambda kind 4).
        viewModel.launchAfterDelay(500L, viewModel::onScrollToBottomFinished)
    }
}
