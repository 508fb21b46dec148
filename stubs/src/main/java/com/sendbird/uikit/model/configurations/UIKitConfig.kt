// Stand-in for the Sendbird UIKit (not served): the UIKit's settings, kept in memory.
package com.sendbird.uikit.model.configurations

import com.sendbird.uikit.consts.ReplyType

object UIKitConfig {
    private val groupChannelConfig = ChannelConfig()

    @JvmStatic
    fun getGroupChannelConfig(): ChannelConfig = groupChannelConfig
}

class ChannelConfig {
    @Volatile
    var replyType: ReplyType = ReplyType.NONE
}
