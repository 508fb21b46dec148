// Stand-in for the Sendbird Chat SDK (not served): told of the messages that arrive in the user's
// group channels while connected (SendbirdChat.addChannelHandler).
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

abstract class GroupChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
}
