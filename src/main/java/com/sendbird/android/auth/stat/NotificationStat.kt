package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import k9.b_2

/**
 * The optional topic and deadline are left out of the JSON when null.
 */
internal data class NotificationStat(
    @b_2("action") val action: String,
    @b_2("templateKey") val templateKey: String,
    @b_2("channelUrl") val channelUrl: String,
    @b_2("tags") val tags: List<String>,
    @b_2("messageId") val messageId: Long,
    @b_2("source") val source: String,
    @b_2("messageTs") val messageTs: Long,
    @b_2("topic") val topic: String? = null,
    @b_2("notification_event_deadline") val notificationEventDeadline: Long? = null
) : RealtimeStat(StatType.NOTIFICATION_STATS) {

    /**
     * Equality uses only action, channelUrl and messageId. Stats that differ only in tags, source
     * or timestamps compare equal.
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
     * Hashes the same three fields as equals, so equal stats hash alike.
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
            V(messageId, "message_id")
            addProperty("source", source)
            V(messageTs, "message_ts")
            addIfNonNull("topic", topic)
            addIfNonNull("notification_event_deadline", notificationEventDeadline)
        }
        return super.toJson().apply {
            add("data", dataStat)
        }
    }

}
