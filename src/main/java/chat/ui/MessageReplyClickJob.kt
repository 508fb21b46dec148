package chat.ui

import com.talratix.guarda.chat.logic.history.DirectionType
import com.talratix.guarda.chat.logic.history.MessageHistoryOptions
import app.injection.DeferredAction
import app.chat.history.ChatHistoryAction
import chat.message2.Cursor2
import chat.message2.MessageReply
import scheduling.launchAfterDelay

/**
 * Coroutine body launched from ChatViewModel.onMessageReplyClick.
 */
internal class MessageReplyClickJob(
    private val viewModel: ChatViewModel,
    private val replyTarget: MessageReply,
) {
    /** Loads history around the replied-to message, then runs a deferred action after 500 ms. */
    suspend operator fun invokeSuspend() {
        // An early return skips the refreshing flag, the history load and the deferred action.
        if (ChatViewModel.isConnectionHealthy(viewModel)) return
        // Set before loading, and never cleared by this job.
        viewModel.isRefreshing = true
        viewModel.loadHistory(
            MessageHistoryOptions(
                DirectionType.BOTH,
                cursor = Cursor2(replyTarget.sentAt, replyTarget.position),
            ),
            ChatHistoryAction.ScrollToMessageAction,
        )
        // Scheduled only after loadHistory returns, then delayed a further 500 ms.
        launchAfterDelay(viewModel, 500L, DeferredAction(viewModel, 5))
    }
}
