package app.chat.history

/**
 * Every action is a payload-free object; ScrollToMessage carries no target message.
 */
sealed class ChatHistoryAction {
    data object Init : ChatHistoryAction()
    data object ScrollToBottom : ChatHistoryAction()
    data object ScrollToMessage : ChatHistoryAction()
    data object LoadMore : ChatHistoryAction()
}
