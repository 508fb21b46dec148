/*
 * Wrapper whose data field holds one reaction payload; data defaults to null, so it may be absent.
 */
package chat.message2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.message.MessageReactionReceivedResponse")
data class MessageReactionReceivedResponse(
    val data: MessageReactionReceived? = null,
)
