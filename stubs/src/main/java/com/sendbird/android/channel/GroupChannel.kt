// Stand-in for the Sendbird Chat SDK (not served): a group chat channel, known by its URL.
// Without a chat server no channel can be loaded.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler

class GroupChannel(val url: String) {
    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            handler.onResult(null, SendbirdException("No chat server to load $channelUrl", SendbirdChat.CONNECTION_REQUIRED))
        }
    }
}
