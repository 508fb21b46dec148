// Stand-in for the Sendbird Chat SDK (not served): a group chat channel, known by its URL.
// Without a chat server no channel can be loaded.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.internal.caching.LatestMessageInfo

class GroupChannel(url: String) : BaseChannel(url) {
    var name: String = ""

    /** Whether anyone may join without an invitation. */
    var isPublic: Boolean = false

    /** The newest message known in this channel; none without a chat server. */
    internal var latestMessage: LatestMessageInfo? = null

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            handler.onResult(null, SendbirdException("No chat server to load $channelUrl", SendbirdChat.CONNECTION_REQUIRED))
        }
    }
}
