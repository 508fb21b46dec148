/*
 * Serializable payload that pairs a channel UUID, keyed as channel_uuid, with a cursor.
 */
package chat.message2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageSeen(@SerialName("channel_uuid") val channelUuid: String, val cursor: Cursor2)
