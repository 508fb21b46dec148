/*
 * Reducer applied after a chat history load: it stores the conversation id, index and loaded
 * messages, and clears the link-preview and silent-waiting flags.
 */
package chat.ui

import app.chat.history.ChatHistoryAction
import chat.message2.Message2
import java.util.ArrayList

class ListSelectionStateUpdate(
    private val action: ChatHistoryAction,
    private val attachments: ArrayList<Message2>,
    private val conversationId: String?,
    private val index: Int,
) : (ChatUiState) -> ChatUiState {
    override fun invoke(state: ChatUiState): ChatUiState {
        val isReload = action is ChatHistoryAction.InitAction
        // Messages are allowed only for an initial load that returned nothing; a non-empty initial
        // load or any other action sets false.
        val isRetry = isReload && attachments.isEmpty()
        return state.copy(
            conversationId = conversationId,
            index = index,
            newMessages = attachments,
            showLinkPreviewLoading = false,
            allowMessages = isRetry,
            isSilentWaiting = false,
        )
    }
}
