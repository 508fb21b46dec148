package chat.ui

/**
 * Coroutine body launched from ChatViewModel.onConversationListSuccess.
 */
internal class ConversationListSuccessCollector(private val viewModel: ChatViewModel) {
    /** Emits on the scroll-to-bottom events flow. */
    suspend fun invokeSuspend() {
        // Unit carries no data; collectors react to the emission itself.
        viewModel.scrollToBottomEvents.emit(Unit)
    }
}
