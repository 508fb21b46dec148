/*
 * A closed set of four argument-free chat history actions, so a when over them needs no else
 * branch.
 */
package app.chat.history

sealed class ChatHistoryAction {
    data object InitAction : ChatHistoryAction()
    data object ScrollToBottomAction : ChatHistoryAction()
    data object ScrollToMessageAction : ChatHistoryAction()
    data object LoadMoreAction : ChatHistoryAction()
}
