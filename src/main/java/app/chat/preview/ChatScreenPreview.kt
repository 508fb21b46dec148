/*
 * Holds fixed sample participants, messages and reaction choices and renders them through
 * MessageList, so the chat list can be shown without live data. Message author ids and the user id
 * handed to MessageList all refer to ids in the participant list, so those lists must be edited
 * together. Every callback given to MessageList does nothing, and the event observer ignores what
 * it receives, so interacting with the preview changes no state.
 */
package app.chat.preview

import TJ.x_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.domain.ChatChannelParticipant
import app.chat.domain.ChatConfigs
import chat.message2.Message2
import chat.message2.MessageReply
import chat.message2.MessageSenderInfo
import chat.ui2.MessageList
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType
import com.talratix.guarda.chat.logic.domain.message.MessageReaction
import com.talratix.guarda.chat.logic.domain.message.MessageState
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Pré-visualização da lista de mensagens do chat com dados de exemplo
 */
object ChatScreenPreviews {
    /**
     * Three participants with distinct ids, which the messages refer to by authorId. Beyond the
     * named arguments, each entry passes x_2.a and two nulls by position, so a change to the
     * constructor's parameter order shifts what these values bind to.
     */
    val sampleParticipants = listOf(
        ChatChannelParticipant(
            id = "user123",
            firstName = "João",
            lastName = "Silva",
            avatarUrl = "https://example.com/avatar1.png",
            type = ParticipantType.MEMBER,
            x_2.a,
            null,
            null
        ),
        ChatChannelParticipant(
            id = "user456",
            firstName = "Maria",
            lastName = "Santos",
            avatarUrl = "https://example.com/avatar2.png",
            type = ParticipantType.MEMBER,
            x_2.a,
            null,
            null
        ),
        ChatChannelParticipant(
            id = "doctor789",
            firstName = "Dr. Carlos",
            lastName = "Oliveira",
            avatarUrl = "https://example.com/doctor.png",
            type = ParticipantType.PT,
            x_2.a,
            null,
            null
        )
    )

    /**
     * Five messages one minute apart, alternating between user123 and the other participants;
     * arguments not given fall back to Message2's defaults. msg4 carries a MessageReply whose
     * messageId and chatMessageId point at msg3, so the quoted message exists in the same list.
     * msg3 and msg5 each hold a single reaction by user123, and msg3 is the only one with
     * ChatConfigs metadata.
     */
    val sampleMessages = listOf(
        Message2(
            id = "msg1",
            text = "Olá! Como você está se sentindo hoje?",
            createdAt = "2024-01-15T09:00:00Z",
            chatMessageId = "1",
            state = MessageState.RECEIVED,
            authorId = "user456"
        ),
        Message2(
            id = "msg2",
            text = "Estou me sentindo melhor, obrigado! Os exercícios estão ajudando muito.",
            createdAt = "2024-01-15T09:01:00Z",
            chatMessageId = "2",
            metadata = null,
            state = MessageState.DELIVERED,
            authorId = "user123",
            reactions = emptyList()
        ),
        Message2(
            id = "msg3",
            text = "Que ótima notícia! Você tem alguma dúvida sobre o tratamento?",
            createdAt = "2024-01-15T09:02:00Z",
            chatMessageId = "3",
            metadata = ChatConfigs(isAudioMessageEnabled = false),
            state = MessageState.RECEIVED,
            authorId = "doctor789",
            reactions = listOf(
                MessageReaction(
                    userId = "user123",
                    emoji = "👍"
                )
            )
        ),
        Message2(
            id = "msg4",
            text = "Sim, tenho uma pergunta sobre a frequência dos exercícios.",
            createdAt = "2024-01-15T09:03:00Z",
            chatMessageId = "4",
            sender = MessageSenderInfo(name = "João Silva"),
            metadata = null,
            state = MessageState.DELIVERED,
            attachment = MessageReply(
                messageId = "msg3",
                authorId = "doctor789",
                sender = MessageSenderInfo(name = "Dr. Carlos Oliveira"),
                text = "Você tem alguma dúvida sobre o tratamento?",
                chatMessageId = "3",
                createdAt = "2024-01-15T09:02:00Z",
                state = MessageState.DELIVERED,
                metadata = null
            ),
            authorId = "user123",
            reactions = emptyList()
        ),
        Message2(
            id = "msg5",
            text = "Perfeito! Vou ajudar com isso. Os exercícios devem ser feitos 3x por semana. 😊",
            createdAt = "2024-01-15T09:04:00Z",
            chatMessageId = "5",
            state = MessageState.RECEIVED,
            authorId = "doctor789",
            reactions = listOf(
                MessageReaction(
                    userId = "user123",
                    emoji = "❤️"
                )
            )
        )
    )

    /**
     * Eight emoji offered as reaction choices, including both emoji already attached to msg3 and
     * msg5.
     */
    val sampleAvailableReactions = listOf(
        "😀", "😂", "❤️", "👍", "🎉", "😢", "🤔", "💪"
    )

    /**
     * Defaults give a disabled input, no typing indicator, no loading state and an empty draft;
     * each flag is forwarded unchanged so separate previews can show those states.
     */
    @Composable
    fun ChatScreenPreview(
        modifier: Modifier = Modifier,
        isInputEnabled: Boolean = false,
        isTyping: Boolean = false,
        isLoading: Boolean = false,
        draft: String = ""
    ) {
        // Every argument is positional, so the order must match MessageList's parameters exactly;
        // with many adjacent Booleans and no-op lambdas, a swap can still compile yet bind to the
        // wrong parameter. The observer and list state are wrapped in remember, so they persist
        // across recompositions rather than being recreated.
        MessageList(
            modifier,
            remember { ChatEventObserver() },
            rememberLazyListState(),
            "user123",
            false,
            null,
            0,
            sampleMessages,
            sampleParticipants,
            LocalAppColors.current.background,
            emptyList(),
            Dimens.spacing,
            true,
            false,
            false,
            draft,
            isInputEnabled,
            isTyping,
            sampleAvailableReactions,
            isLoading,
            null,
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
