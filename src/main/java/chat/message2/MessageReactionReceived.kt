/*
 * Reaction payload naming channel, user and message under snake_case keys; emoji is nullable but
 * has no default value.
 */
package chat.message2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.message.MessageReactionReceived")
data class MessageReactionReceived(
    @SerialName("channel_uuid") val channelUuid: String,
    @SerialName("user_uuid") val userUuid: String,
    @SerialName("message_uuid") val messageUuid: String,
    val emoji: String?
)
