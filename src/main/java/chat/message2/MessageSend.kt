/*
 * Serializable outgoing message payload whose reply target and channel use snake_case keys;
 * contents must be passed even when null.
 */
package chat.message2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageSend(
    val contents: String?,
    @SerialName("replies_to") val repliesToUuid: String? = null,
    @SerialName("channel_uuid") val channelUuid: String,
    val files: List<String>? = null
)
