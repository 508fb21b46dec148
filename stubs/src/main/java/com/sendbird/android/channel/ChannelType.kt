// Stand-in for the Sendbird Chat SDK (not served): the kinds of channel, with the name the
// server uses for each.
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
    OPEN("open"), GROUP("group"), FEED("feed")
}
