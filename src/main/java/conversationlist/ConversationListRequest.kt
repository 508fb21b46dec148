/*
 * Serializable request for listing conversations. Limit defaults to 1 and filters to null, and
 * equality compares both fields.
 */
package conversationlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.conversationlist.ConversationListRequest")
public class ConversationListRequest(
    public val limit: Int = 1,
    public val filters: ConversationListFilters? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationListRequest) return false
        if (limit != other.limit) return false
        if (filters != other.filters) return false
        return true
    }

    override fun hashCode(): Int {
        var result = limit
        // Hashes the channel list directly, which matches filters.hashCode(), so equal requests
        // still hash alike, and null filters add 0. For example, limit 2 with no filters gives 62.
        result = 31 * result + (filters?.channelUuids?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationListRequest(limit=$limit, filters=$filters)"
    }

    public companion object
}
