/*
 * Serializable body carrying a channel UUID under the key channel_uuid.
 */
package app.chat.purge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurgeRequest(
    @SerialName("channel_uuid")
    val channelUuid: String
)
