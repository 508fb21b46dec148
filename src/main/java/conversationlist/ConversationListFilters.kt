/*
 * Serializable filter for a conversation list request, written with kotlinx.serialization under a
 * fixed serial name and the JSON key channel_uuids. Equality and hash depend only on the ordered
 * channel UUID list.
 */
package conversationlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.conversationlist.ConversationListFilters")
public class ConversationListFilters(
    @SerialName("channel_uuids")
    public val channelUuids: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationListFilters) return false
        if (channelUuids != other.channelUuids) return false
        return true
    }

    override fun hashCode(): Int {
        return channelUuids.hashCode()
    }

    override fun toString(): String {
        return "ConversationListFilters(channelUuids=$channelUuids)"
    }

    /**
     * The serialization plugin places serializer() here, and being public it can also host
     * companion extensions.
     */
    public companion object
}
