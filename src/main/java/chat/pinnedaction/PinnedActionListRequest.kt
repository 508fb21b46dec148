/*
 * Serializable payload that holds one channel UUID under the JSON key channel_uuid.
 */
package chat.pinnedaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.pinnedaction.PinnedActionListRequest")
data class PinnedActionListRequest(
    @SerialName("channel_uuid")
    val channelUuid: String
)
