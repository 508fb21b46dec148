/*
 * Describes one pinned action in a channel as a kotlinx.serialization record with snake_case JSON
 * keys. Only uuid, channelUuid and userUuid are required, and absent optional keys decode to null,
 * including the timestamps, which stay raw strings.
 */
package chat.pinnedaction

import com.talratix.guarda.chat.logic.domain.message.Metadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing priority falls back to Int.MAX_VALUE.
 */
@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.pinnedaction.PinnedAction")
data class PinnedAction(
    val uuid: String,
    @SerialName("channel_uuid")
    val channelUuid: String,
    @SerialName("user_uuid")
    val userUuid: String,
    @SerialName("message_uuid")
    val messageUuid: String? = null,
    @SerialName("custom_type")
    val customType: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val priority: Int = Int.MAX_VALUE,
    val metadata: Metadata? = null,
    @SerialName("unpinned_at")
    val unpinnedAt: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("deleted_at")
    val deletedAt: String? = null,
)
