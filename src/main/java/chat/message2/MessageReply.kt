/*
 * Immutable message record that pairs author, body, position, send time and state with optional
 * sender details.
 */
package chat.message2

import com.talratix.guarda.chat.logic.domain.message.MessageState
import app.chat.domain.Attachment

/**
 * Audio duration, link and media default to null when left out.
 */
data class MessageReply(
    val uuid: String,
    val authorId: String,
    val senderInfo: MessageSenderInfo?,
    val messageBody: String,
    val audioDuration: Long? = null,
    val link: String? = null,
    val position: String,
    val sentAt: String,
    val state: MessageState,
    val media: Attachment? = null
)
