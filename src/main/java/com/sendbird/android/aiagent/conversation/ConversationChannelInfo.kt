/*
 * Holds a channel URL and a last message timestamp, read from and written to JSON under
 * channel_url and last_message_ts.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrThrow

data class ConversationChannelInfo internal constructor(
    val url: String,
    val lastMessageTs: Long,
) {
    /**
     * channel_url is required and read with getStringOrThrow; a missing last_message_ts becomes 0.
     */
    internal constructor(obj: JsonObject) : this(obj.getStringOrThrow(CHANNEL_URL), obj.getLongOrDefault(LAST_MESSAGE_TS, 0L))

    internal fun toJson() = JsonObject().apply {
        addProperty(CHANNEL_URL, url)
        addProperty(LAST_MESSAGE_TS, lastMessageTs)
    }

    companion object {
        private const val CHANNEL_URL = "channel_url"
        private const val LAST_MESSAGE_TS = "last_message_ts"
    }
}
