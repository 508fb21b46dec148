// Stand-in for the Sendbird Chat SDK (not served): a group chat channel, known by its URL.
// Without a chat server no channel can be loaded.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.caching.LatestMessageInfo
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

class GroupChannel(url: String) : BaseChannel(url) {
    var name: String = ""

    /** Whether anyone may join without an invitation. */
    var isPublic: Boolean = false

    /** The newest message known in this channel; none without a chat server. */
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

    /** Reloads the channel from the chat server; without one the handler gets the error. */
    fun refresh(handler: CompletionHandler?) {
        handler?.onResult(SendbirdException("No chat server to refresh $url", SendbirdChat.CONNECTION_REQUIRED))
    }

    /** Sends a text message; it is returned pending, and without a chat server the handler gets the error. */
    fun sendUserMessage(message: String, handler: UserMessageHandler?): UserMessage {
        val pending = UserMessage(message)
        handler?.onResult(pending, SendbirdException("No chat server to send to $url", SendbirdChat.CONNECTION_REQUIRED))
        return pending
    }

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            handler.onResult(null, SendbirdException("No chat server to load $channelUrl", SendbirdChat.CONNECTION_REQUIRED))
        }
    }
}
