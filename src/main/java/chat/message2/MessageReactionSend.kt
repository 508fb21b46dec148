/*
 * Reaction payload with snake_case channel and message keys; it has no user field, and emoji is
 * nullable.
 */
package chat.message2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.message.MessageReactionSend")
data class MessageReactionSend(
    @SerialName("channel_uuid") val channelUuid: String,
    @SerialName("message_uuid") val messageUuid: String,
    val emoji: String?
)
