/*
 * Describes one notification event tied to a message in a channel, sent as a realtime stat. toJson
 * writes every field in snake_case under "data" of the base JSON, while equality looks only at
 * action, channelUrl and messageId.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.google.gson.annotations.SerializedName

internal data class NotificationStat(
    @SerializedName("action") val action: String,
    @SerializedName("templateKey") val templateKey: String,
    @SerializedName("channelUrl") val channelUrl: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("messageId") val messageId: Long,
    @SerializedName("source") val source: String,
    @SerializedName("messageTs") val messageTs: Long,
    @SerializedName("topic") val topic: String? = null,
    @SerializedName("notification_event_deadline") val notificationEventDeadline: Long? = null
) : RealtimeStat(StatType.NOTIFICATION_STATS) {

    /**
     * Replaces the data-class equality: two stats with the same action, channel URL and message ID
     * are equal even if their tags, timestamps, template key or topic differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationStat

        if (action != other.action) return false
        if (channelUrl != other.channelUrl) return false
        if (messageId != other.messageId) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the 31 multiplier, so stats that are equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toJson(): JsonObject {
        val dataStat = JsonObject().apply {
            addProperty("action", action)
            addProperty("template_key", templateKey)
            addProperty("channel_url", channelUrl)
            addIfNonNull("tags", tags)
            addProperty("message_id", messageId)
            addProperty("source", source)
            addProperty("message_ts", messageTs)
            addIfNonNull("topic", topic)
            addIfNonNull("notification_event_deadline", notificationEventDeadline)
        }
        return super.toJson().apply {
            add("data", dataStat)
        }
    }

}
