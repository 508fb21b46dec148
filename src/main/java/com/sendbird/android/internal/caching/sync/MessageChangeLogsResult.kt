/*
 * Turns one message changelog response into a result: updated entries become message objects,
 * deleted entries become ids, and the paging flag, next token and a latest timestamp are read
 * alongside. The factory builds every part in one pass, so the timestamp reflects both lists.
 */
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject
        ): MessageChangeLogsResult {
            // Starts at 0; each updated message offers the larger of its createdAt and updatedAt,
            // and each deleted entry offers its deleted_at. For example, a message at 100/250 and
            // a deletion at 300 offer 250 and 300.
            val latestTs = AtomicLongEx(0L)

            val updatedMessages = jsonObject.getAsJsonObjectList("updated", emptyList())
                .mapNotNull { MessageFactory.createMessage(context, channelManager, it, channel.url, channel.channelType) }
                .onEach { msg -> latestTs.setIfBigger(maxOf(msg.createdAt, msg.updatedAt)) }

            // Entries without deleted_at offer no timestamp, and entries without message_id are
            // dropped from the id list.
            val deletedJsons = jsonObject.getAsJsonObjectList("deleted", emptyList())
                .onEach { it.getLongOrNull("deleted_at")?.let { latestTs.setIfBigger(it) } }

            return MessageChangeLogsResult(
                updatedMessages,
                deletedJsons.mapNotNull { it.getLongOrNull("message_id") },
                jsonObject.getBooleanOrDefault("has_more", false),
                jsonObject.getStringOrDefault("next", ""),
                latestTs.get()
            )
        }
    }
}
