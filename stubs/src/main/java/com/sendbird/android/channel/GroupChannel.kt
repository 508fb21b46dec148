// Stand-in for the Sendbird Chat SDK (not served): a group chat channel, known by its URL. It is
// loaded from the chat server's API, and its messages go out and are read on the chat web socket,
// both through the tree's auth core (SendbirdChat.init and connect).
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.generateRequestId
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.ChatGetRequest
import com.sendbird.android.internal.ChatSendCommand
import com.sendbird.android.internal.caching.LatestMessageInfo
import com.sendbird.android.internal.channelPath
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.request
import com.sendbird.android.internal.send
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.User

class GroupChannel(url: String) : BaseChannel(url) {
    var name: String = ""

    /** Whether anyone may join without an invitation. */
    var isPublic: Boolean = false

    /** The newest message known in this channel, as the local cache keeps it. */
    internal var latestMessage: LatestMessageInfo? = null

    /** The channel's row in the local cache; null while it is not cached. */
    internal var _dbRowId: Long? = null

    /** When the server created the channel (epoch millis). */
    var createdAt: Long = 0L

    /** The newest message of the channel, as the server last sent it. */
    var lastMessage: BaseMessage? = null

    /** The span of this channel's messages the local cache holds; null before the first sync. */
    internal var messageChunk: MessageChunk? = null

    /** Messages the current user has not read; the server's count arrives with a refresh. */
    var unreadMessageCount: Int = 0

    var customType: String = ""

    var members: List<User> = emptyList()

    /** Takes what the server's JSON of the channel says. */
    internal fun update(json: JsonObject) {
        name = json.get("name")?.asString ?: name
        customType = json.get("custom_type")?.asString ?: customType
        createdAt = json.get("created_at")?.asLong ?: createdAt
        unreadMessageCount = json.get("unread_message_count")?.asInt ?: unreadMessageCount
        lastMessage = json.get("last_message")?.takeIf { it.isJsonObject }?.let { UserMessage(it.asJsonObject) }
        members = json.getAsJsonArray("members")?.map {
            val member = it.asJsonObject
            User(member.get("user_id").asString, member.get("nickname")?.asString ?: "")
        } ?: members
    }

    /** Reloads the channel from the chat server; the handler gets the error when that fails. */
    fun refresh(handler: CompletionHandler?) {
        request(ChatGetRequest(channelPath(url))) { json, e ->
            json?.let(::update)
            handler?.onResult(e)
        }
    }

    /** Sends a text message; it is returned pending, and the handler gets the message as the server kept it. */
    fun sendUserMessage(message: String, handler: UserMessageHandler?): UserMessage {
        val pending = UserMessage(url, message, generateRequestId())
        val body = JsonObject().apply {
            addProperty("channel_url", url)
            addProperty("message", message)
        }
        send(ChatSendCommand(CommandType.MESG, body, pending.requestId)) { json, e ->
            handler?.onResult(json?.let { UserMessage(it) } ?: pending, e)
        }
        return pending
    }

    /** Loads the messages around the timestamp that the params ask for, oldest first. */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler?) {
        val query = mutableMapOf(
            "message_ts" to ts.toString(),
            "prev_limit" to params.previousResultSize.toString(),
            "next_limit" to params.nextResultSize.toString(),
        )
        params.customTypes?.takeIf { it.isNotEmpty() }?.let {
            query["custom_types"] = it.joinToString(",")
        }
        request(ChatGetRequest(channelPath(url) + "/messages", query)) { json, e ->
            handler?.onResult(json?.getAsJsonArray("messages")?.map { UserMessage(it.asJsonObject) }, e)
        }
    }

    /** Marks every message of the channel read by the current user. */
    fun markAsRead(handler: CompletionHandler?) {
        send(ChatSendCommand(CommandType.READ, JsonObject().apply { addProperty("channel_url", url) })) { _, e ->
            if (e == null) unreadMessageCount = 0
            handler?.onResult(e)
        }
    }

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            request(ChatGetRequest(channelPath(channelUrl))) { json, e ->
                handler.onResult(json?.let { GroupChannel(channelUrl).apply { update(it) } }, e)
            }
        }
    }
}
