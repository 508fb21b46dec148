/*
 * Builds a reducer that folds freshly loaded channel and header data into the chat screen state.
 * It is passed wherever a (ChatUiState) -> ChatUiState transform is accepted, and it overwrites
 * the chat, header, messages, permission and action-list fields in one copy.
 */
package chat.ui

import app.chat.domain.ChatChannel
import app.chat.domain.ChatHeaderPtoInfo
import app.chat.header.ChatHeaderInfo
import chat.message2.Cursor2

class ChatInfoStateUpdate(
    private val phoneNumber: ChatHeaderPtoInfo?,
    private val lastMessage: ChatChannel?,
    private val isFabVisible: Cursor2?,
    private val allowMessages: Boolean,
    private val messageList: List<ChatScreenBottomActionUiModel?>,
) : (ChatUiState) -> ChatUiState {
    override fun invoke(state: ChatUiState): ChatUiState {
        val options = phoneNumber
        val str =
            ChatHeaderInfo(
                title = lastMessage?.title,
                subTitle = lastMessage?.subTitle,
                photo = options?.ptoPhotoUrl,
                handlerName = options?.ptoFullName,
                finishDate = options?.ptoFinishDate,
            )
        // Any non-empty value shows the high-risk banner; a null or empty one hides it.
        val cursor = lastMessage?.highRiskConversationAt
        return state.copy(
            chat = lastMessage,
            chatHeaderInfo = str,
            messages = isFabVisible,
            allowMessages = allowMessages,
            isHighRiskChatVisible = !cursor.isNullOrEmpty(),
            messageList = this.messageList,
        )
    }
}
