package app.chat.local

import app.chat.domain.Attachment
import app.chat.domain.ChatCapturedMediaItem
import chat.message2.Message2
import chat.ui.ChatUiState
import com.talratix.guarda.chat.logic.domain.message.MessageState
import java.time.Instant

/**
 * The member's own message as shown before the server has it: written by the current user in the
 * current channel, SENDING, under a temporary uuid, stamped now so that it sorts last.
 */
fun ChatUiState.toLocalMessage(
    text: String,
    temporaryUuid: String,
    chatCapturedMediaItem: ChatCapturedMediaItem? = null,
    media: Attachment? = null,
): Message2 = Message2(
    uuid = temporaryUuid,
    authorId = userName,
    channelUuid = channelName,
    messageBody = text,
    sentAt = Instant.now().toString(),
    state = MessageState.SENDING,
    configs = configs,
    media = media,
    chatCapturedMediaItem = chatCapturedMediaItem,
)
